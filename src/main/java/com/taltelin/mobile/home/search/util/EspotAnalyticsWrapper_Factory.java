/*
 * Supplies EspotAnalyticsWrapper instances by reading an AnalyticsManager from its Provider on
 * each get() call and passing it to newInstance(); create() wraps a given Provider in a new
 * factory.
 */
package com.taltelin.mobile.home.search.util;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EspotAnalyticsWrapper_Factory implements Factory<EspotAnalyticsWrapper> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EspotAnalyticsWrapper_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EspotAnalyticsWrapper get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static EspotAnalyticsWrapper_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EspotAnalyticsWrapper_Factory(analyticsManagerProvider);
  }

  /**
   * Bypasses the Provider, so a caller that already holds an AnalyticsManager can build the
   * wrapper directly.
   */
  public static EspotAnalyticsWrapper newInstance(AnalyticsManager analyticsManager) {
    return new EspotAnalyticsWrapper(analyticsManager);
  }
}
