/*
 * Builds PickUpLocationSearchPresenter instances for Dagger. The factory holds two providers, and
 * each get() call asks both for a TaltelinContext and a FindSimilarPickUpLocations, then passes
 * them through newInstance to the presenter's constructor.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.service.ws.FindSimilarPickUpLocations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickUpLocationSearchPresenter_Factory implements Factory<PickUpLocationSearchPresenter> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<FindSimilarPickUpLocations> findSimilarPickUpLocationsProvider;

  public PickUpLocationSearchPresenter_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<FindSimilarPickUpLocations> findSimilarPickUpLocationsProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.findSimilarPickUpLocationsProvider = findSimilarPickUpLocationsProvider;
  }

  @Override
  public PickUpLocationSearchPresenter get() {
    // The providers are read on every call, not in the constructor, so each presenter receives
    // whatever instances the providers supply at that moment.
    return newInstance(taltelinContextProvider.get(), findSimilarPickUpLocationsProvider.get());
  }

  public static PickUpLocationSearchPresenter_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<FindSimilarPickUpLocations> findSimilarPickUpLocationsProvider) {
    return new PickUpLocationSearchPresenter_Factory(taltelinContextProvider, findSimilarPickUpLocationsProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static PickUpLocationSearchPresenter newInstance(TaltelinContext taltelinContext,
      FindSimilarPickUpLocations findSimilarPickUpLocations) {
    return new PickUpLocationSearchPresenter(taltelinContext, findSimilarPickUpLocations);
  }
}
