/*
 * Builds StoreDetailsViewModel objects for Dagger from a Telemeter and a set of
 * StoreLocatorClickAction values. The providers are stored by create or the constructor, and get
 * asks each one for a value and passes both to newInstance, which calls the view model's
 * constructor.
 */
package com.taltelin.mobile.storefinder.viewmodel;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class StoreDetailsViewModel_Factory implements Factory<StoreDetailsViewModel> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Set<StoreLocatorClickAction>> storeLocatorClickActionProvider;

  public StoreDetailsViewModel_Factory(Provider<Telemeter> telemeterProvider,
      Provider<Set<StoreLocatorClickAction>> storeLocatorClickActionProvider) {
    this.telemeterProvider = telemeterProvider;
    this.storeLocatorClickActionProvider = storeLocatorClickActionProvider;
  }

  @Override
  public StoreDetailsViewModel get() {
    // A new view model is constructed on every call, and this factory keeps none. Any reuse of the
    // telemeter or the set depends only on what the providers return.
    return newInstance(telemeterProvider.get(), storeLocatorClickActionProvider.get());
  }

  public static StoreDetailsViewModel_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<Set<StoreLocatorClickAction>> storeLocatorClickActionProvider) {
    return new StoreDetailsViewModel_Factory(telemeterProvider, storeLocatorClickActionProvider);
  }

  /**
   * Callers that already hold both values can build a view model here without going through
   * providers.
   */
  public static StoreDetailsViewModel newInstance(Telemeter telemeter,
      Set<StoreLocatorClickAction> storeLocatorClickAction) {
    return new StoreDetailsViewModel(telemeter, storeLocatorClickAction);
  }
}
