/*
 * Creates ProductCouponAnalytics for Dagger from a single AnalyticsManager provider. get()
 * resolves the manager and hands it to newInstance, which calls the constructor; create only wraps
 * the factory constructor.
 */
package com.taltelin.mobile.home.search;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCouponAnalytics_Factory implements Factory<ProductCouponAnalytics> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProductCouponAnalytics_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ProductCouponAnalytics get() {
    // The manager is fetched on every call, and each get() returns a new ProductCouponAnalytics
    // object.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ProductCouponAnalytics_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProductCouponAnalytics_Factory(analyticsManagerProvider);
  }

  public static ProductCouponAnalytics newInstance(AnalyticsManager analyticsManager) {
    return new ProductCouponAnalytics(analyticsManager);
  }
}
