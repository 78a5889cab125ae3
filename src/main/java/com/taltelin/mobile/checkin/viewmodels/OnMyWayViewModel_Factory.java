/*
 * Builds OnMyWayViewModel instances for Dagger by taking a CheckInApi, CheckInPreferences and
 * SimpleStoreFetcher from three providers and passing them to the view model constructor. The
 * static create method stores the providers once. The get method resolves them on each call, and
 * newInstance is the plain constructor call behind it.
 */
package com.taltelin.mobile.checkin.viewmodels;

import com.taltelin.mobile.checkin.network.CheckInApi;
import com.taltelin.mobile.checkin.utils.CheckInPreferences;
import com.taltelin.mobile.mypurchases.common.network.SimpleStoreFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnMyWayViewModel_Factory implements Factory<OnMyWayViewModel> {
  private final Provider<CheckInApi> apiProvider;

  private final Provider<CheckInPreferences> prefsProvider;

  private final Provider<SimpleStoreFetcher> storeFetcherProvider;

  public OnMyWayViewModel_Factory(Provider<CheckInApi> apiProvider,
      Provider<CheckInPreferences> prefsProvider,
      Provider<SimpleStoreFetcher> storeFetcherProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.storeFetcherProvider = storeFetcherProvider;
  }

  @Override
  public OnMyWayViewModel get() {
    // Each call asks all three providers again, so whether the dependencies are shared or fresh
    // depends on how those providers are scoped, not on this factory.
    return newInstance(apiProvider.get(), prefsProvider.get(), storeFetcherProvider.get());
  }

  public static OnMyWayViewModel_Factory create(Provider<CheckInApi> apiProvider,
      Provider<CheckInPreferences> prefsProvider,
      Provider<SimpleStoreFetcher> storeFetcherProvider) {
    return new OnMyWayViewModel_Factory(apiProvider, prefsProvider, storeFetcherProvider);
  }

  public static OnMyWayViewModel newInstance(CheckInApi api, CheckInPreferences prefs,
      SimpleStoreFetcher storeFetcher) {
    return new OnMyWayViewModel(api, prefs, storeFetcher);
  }
}
