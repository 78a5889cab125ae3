/*
 * Creates HideIfStorelessVisibilityPolicy objects from an LAFSelectors provider. The provider is
 * left untouched until get(), which reads one LAFSelectors and constructs a new policy with it
 * through newInstance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HideIfStorelessVisibilityPolicy_Factory implements Factory<HideIfStorelessVisibilityPolicy> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public HideIfStorelessVisibilityPolicy_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public HideIfStorelessVisibilityPolicy get() {
    // Each call queries the provider again and returns a distinct policy.
    return newInstance(lafSelectorsProvider.get());
  }

  public static HideIfStorelessVisibilityPolicy_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new HideIfStorelessVisibilityPolicy_Factory(lafSelectorsProvider);
  }

  public static HideIfStorelessVisibilityPolicy newInstance(LAFSelectors lafSelectors) {
    return new HideIfStorelessVisibilityPolicy(lafSelectors);
  }
}
