/*
 * Builds NavigateAnalyticsHelper objects for Dagger. The constructor stores an AnalyticsManager
 * provider, and get() reads it and passes the manager to newInstance, which calls the helper's
 * constructor. create() is the static way to wrap a provider.
 */
package com.taltelin.mobile.ui.navigation.analytics;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigateAnalyticsHelper_Factory implements Factory<NavigateAnalyticsHelper> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NavigateAnalyticsHelper_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NavigateAnalyticsHelper get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static NavigateAnalyticsHelper_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The provider is not read until get(), so wrapping it here only stores the reference.
    return new NavigateAnalyticsHelper_Factory(analyticsManagerProvider);
  }

  public static NavigateAnalyticsHelper newInstance(AnalyticsManager analyticsManager) {
    return new NavigateAnalyticsHelper(analyticsManager);
  }
}
