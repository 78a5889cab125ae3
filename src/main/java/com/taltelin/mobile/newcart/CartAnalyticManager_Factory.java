/*
 * Produces CartAnalyticManager instances. On every get call it reads an AnalyticsManager from the
 * stored provider and passes it to newInstance, which calls the constructor; create is a static
 * shorthand for the constructor.
 */
package com.taltelin.mobile.newcart;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartAnalyticManager_Factory implements Factory<CartAnalyticManager> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CartAnalyticManager_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CartAnalyticManager get() {
    // The analytics manager is resolved when get is called, not when the factory is built.
    return newInstance(analyticsManagerProvider.get());
  }

  public static CartAnalyticManager_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CartAnalyticManager_Factory(analyticsManagerProvider);
  }

  public static CartAnalyticManager newInstance(AnalyticsManager analyticsManager) {
    return new CartAnalyticManager(analyticsManager);
  }
}
