/*
 * Builds StoreFinderViewModel objects for Dagger from four dependencies: banner, repository,
 * location updates and filter data. The constructor or create stores one provider per dependency.
 * Each get call pulls one value from every provider and hands them to newInstance, which invokes
 * the view model constructor in that same parameter order.
 */
package com.taltelin.mobile.storefinder.viewmodel;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.polygongeofences.location.LocationUpdates;
import com.taltelin.mobile.storefinder.StoreFinderRepository;
import com.taltelin.mobile.storefinder.util.StoreFilterData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFinderViewModel_Factory implements Factory<StoreFinderViewModel> {
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<StoreFinderRepository> repoProvider;

  private final Provider<LocationUpdates> locationUpdatesProvider;

  private final Provider<StoreFilterData> storeFilterDataProvider;

  public StoreFinderViewModel_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<StoreFinderRepository> repoProvider,
      Provider<LocationUpdates> locationUpdatesProvider,
      Provider<StoreFilterData> storeFilterDataProvider) {
    this.bannerProvider = bannerProvider;
    this.repoProvider = repoProvider;
    this.locationUpdatesProvider = locationUpdatesProvider;
    this.storeFilterDataProvider = storeFilterDataProvider;
  }

  @Override
  public StoreFinderViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // banner, repo, location updates, filter data, with each queried once per call. A new view
    // model results every time.
    return newInstance(bannerProvider.get(), repoProvider.get(), locationUpdatesProvider.get(), storeFilterDataProvider.get());
  }

  public static StoreFinderViewModel_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<StoreFinderRepository> repoProvider,
      Provider<LocationUpdates> locationUpdatesProvider,
      Provider<StoreFilterData> storeFilterDataProvider) {
    return new StoreFinderViewModel_Factory(bannerProvider, repoProvider, locationUpdatesProvider, storeFilterDataProvider);
  }

  /**
   * Lets code holding all four values construct the view model directly, without providers. The
   * argument order here matches the constructor call below.
   */
  public static StoreFinderViewModel newInstance(TaltelinBanner banner, StoreFinderRepository repo,
      LocationUpdates locationUpdates, StoreFilterData storeFilterData) {
    return new StoreFinderViewModel(banner, repo, locationUpdates, storeFilterData);
  }
}
