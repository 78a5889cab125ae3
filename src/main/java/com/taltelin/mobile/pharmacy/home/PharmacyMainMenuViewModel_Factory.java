/*
 * Builds PharmacyMainMenuViewModel instances for Dagger: get() takes a value from each of the two
 * providers and passes both to newInstance, which calls the constructor directly.
 */
package com.taltelin.mobile.pharmacy.home;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmacyMainMenuViewModel_Factory implements Factory<PharmacyMainMenuViewModel> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PharmacyMainMenuViewModel_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * A new view model is built on every call; no instance is cached in this factory.
   */
  @Override
  public PharmacyMainMenuViewModel get() {
    return newInstance(taltelinContextProvider.get(), analyticsManagerProvider.get());
  }

  public static PharmacyMainMenuViewModel_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PharmacyMainMenuViewModel_Factory(taltelinContextProvider, analyticsManagerProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without any
   * providers.
   */
  public static PharmacyMainMenuViewModel newInstance(TaltelinContext taltelinContext,
      AnalyticsManager analyticsManager) {
    return new PharmacyMainMenuViewModel(taltelinContext, analyticsManager);
  }
}
