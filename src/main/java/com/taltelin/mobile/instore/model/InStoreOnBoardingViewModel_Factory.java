/*
 * Builds InStoreOnBoardingViewModel objects for Dagger from three providers: a store switcher, a
 * preferences manager and an analytics manager. get() asks each provider for a value in that order
 * and hands the three values to newInstance, which calls the constructor. create() only captures
 * the providers and builds nothing yet. Because get() resolves the providers and constructs anew
 * on each call, every call returns a new view model.
 */
package com.taltelin.mobile.instore.model;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreOnBoardingViewModel_Factory implements Factory<InStoreOnBoardingViewModel> {
  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  private final Provider<TaltelinPreferencesManager> preferenceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InStoreOnBoardingViewModel_Factory(Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public InStoreOnBoardingViewModel get() {
    return newInstance(inStoreSwitcherProvider.get(), preferenceManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static InStoreOnBoardingViewModel_Factory create(
      Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InStoreOnBoardingViewModel_Factory(inStoreSwitcherProvider, preferenceManagerProvider, analyticsManagerProvider);
  }

  /**
   * Static path that skips the providers so callers can pass ready dependencies; the argument
   * order has to match the view model's constructor.
   */
  public static InStoreOnBoardingViewModel newInstance(InStoreSwitcher inStoreSwitcher,
      TaltelinPreferencesManager preferenceManager, AnalyticsManager analyticsManager) {
    return new InStoreOnBoardingViewModel(inStoreSwitcher, preferenceManager, analyticsManager);
  }
}
