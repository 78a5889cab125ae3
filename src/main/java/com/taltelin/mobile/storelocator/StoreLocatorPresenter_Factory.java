/*
 * Builds StoreLocatorPresenter instances for Dagger: each get() takes a value from each of the
 * four providers and passes them to the presenter constructor, so every call yields a new
 * presenter. create wraps the providers in a factory, and newInstance calls the constructor
 * directly with ready values.
 */
package com.taltelin.mobile.storelocator;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.storelocator.service.ws.FindSimilar;
import com.taltelin.mobile.storelocator.service.ws.FindStoresNearLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreLocatorPresenter_Factory implements Factory<StoreLocatorPresenter> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<FindSimilar> findSimilarProvider;

  private final Provider<FindStoresNearLocation> findStoresNearLocationProvider;

  public StoreLocatorPresenter_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<FindSimilar> findSimilarProvider,
      Provider<FindStoresNearLocation> findStoresNearLocationProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.bannerProvider = bannerProvider;
    this.findSimilarProvider = findSimilarProvider;
    this.findStoresNearLocationProvider = findStoresNearLocationProvider;
  }

  @Override
  public StoreLocatorPresenter get() {
    // Arguments must follow the constructor order: context, banner, similar-address lookup, then
    // nearby-store lookup.
    return newInstance(taltelinContextProvider.get(), bannerProvider.get(), findSimilarProvider.get(), findStoresNearLocationProvider.get());
  }

  public static StoreLocatorPresenter_Factory create(
      Provider<TaltelinContext> taltelinContextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<FindSimilar> findSimilarProvider,
      Provider<FindStoresNearLocation> findStoresNearLocationProvider) {
    return new StoreLocatorPresenter_Factory(taltelinContextProvider, bannerProvider, findSimilarProvider, findStoresNearLocationProvider);
  }

  /**
   * Lets callers with ready dependencies build a presenter without providers.
   */
  public static StoreLocatorPresenter newInstance(TaltelinContext taltelinContext, TaltelinBanner banner,
      FindSimilar findSimilar, FindStoresNearLocation findStoresNearLocation) {
    return new StoreLocatorPresenter(taltelinContext, banner, findSimilar, findStoresNearLocation);
  }
}
