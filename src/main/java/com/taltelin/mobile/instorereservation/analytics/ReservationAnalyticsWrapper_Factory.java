/*
 * Supplies ReservationAnalyticsWrapper objects to Dagger from a single analytics-manager provider:
 * get() resolves the provider on each call and hands the manager to newInstance, which runs the
 * constructor, so each get() returns a new wrapper.
 */
package com.taltelin.mobile.instorereservation.analytics;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationAnalyticsWrapper_Factory implements Factory<ReservationAnalyticsWrapper> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ReservationAnalyticsWrapper_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ReservationAnalyticsWrapper get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static ReservationAnalyticsWrapper_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ReservationAnalyticsWrapper_Factory(analyticsManagerProvider);
  }

  /**
   * Constructs directly from a given manager and skips the provider; create() instead only stores
   * a provider for later get() calls.
   */
  public static ReservationAnalyticsWrapper newInstance(AnalyticsManager analyticsManager) {
    return new ReservationAnalyticsWrapper(analyticsManager);
  }
}
