/*
 * Supplies QuickLinksViewModel objects for Dagger. get takes an AnalyticsManager from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.home.quicklinks;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickLinksViewModel_Factory implements Factory<QuickLinksViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public QuickLinksViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public QuickLinksViewModel get() {
    // Returns a fresh view model on every call. Any reuse across a screen depends on whatever
    // holds the result, not on this factory.
    return newInstance(analyticsManagerProvider.get());
  }

  public static QuickLinksViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new QuickLinksViewModel_Factory(analyticsManagerProvider);
  }

  public static QuickLinksViewModel newInstance(AnalyticsManager analyticsManager) {
    return new QuickLinksViewModel(analyticsManager);
  }
}
