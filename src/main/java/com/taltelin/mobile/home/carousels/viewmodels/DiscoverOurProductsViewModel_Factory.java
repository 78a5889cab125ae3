/*
 * Supplies DiscoverOurProductsViewModel instances to the dependency graph: get resolves a
 * Telemeter and LAFSelectors from their providers and hands them to the view model constructor
 * through newInstance. The static create wraps providers in a factory, while newInstance lets a
 * component build the view model directly from values it already holds.
 */
package com.taltelin.mobile.home.carousels.viewmodels;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverOurProductsViewModel_Factory implements Factory<DiscoverOurProductsViewModel> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public DiscoverOurProductsViewModel_Factory(Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public DiscoverOurProductsViewModel get() {
    // Java evaluates arguments left to right, so the Telemeter is resolved before LAFSelectors,
    // matching the constructor's parameter order.
    return newInstance(telemeterProvider.get(), lafSelectorsProvider.get());
  }

  public static DiscoverOurProductsViewModel_Factory create(
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider) {
    return new DiscoverOurProductsViewModel_Factory(telemeterProvider, lafSelectorsProvider);
  }

  public static DiscoverOurProductsViewModel newInstance(Telemeter telemeter,
      LAFSelectors lafSelectors) {
    return new DiscoverOurProductsViewModel(telemeter, lafSelectors);
  }
}
