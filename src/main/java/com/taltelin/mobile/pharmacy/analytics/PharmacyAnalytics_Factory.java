/*
 * Supplies PharmacyAnalytics for dependency injection: create wraps an AnalyticsManager provider,
 * and each get call asks that provider for a manager and passes it to newInstance.
 */
package com.taltelin.mobile.pharmacy.analytics;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmacyAnalytics_Factory implements Factory<PharmacyAnalytics> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PharmacyAnalytics_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PharmacyAnalytics get() {
    // Each call constructs a new PharmacyAnalytics; no caching happens here.
    return newInstance(analyticsManagerProvider.get());
  }

  public static PharmacyAnalytics_Factory create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PharmacyAnalytics_Factory(analyticsManagerProvider);
  }

  public static PharmacyAnalytics newInstance(AnalyticsManager analyticsManager) {
    return new PharmacyAnalytics(analyticsManager);
  }
}
