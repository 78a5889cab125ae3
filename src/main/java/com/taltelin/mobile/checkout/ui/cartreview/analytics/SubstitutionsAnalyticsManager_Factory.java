/*
 * Supplies SubstitutionsAnalyticsManager objects built from a ClickListCheckout and an
 * AnalyticsManager. get takes one value from each provider, checkout first, and passes them to the
 * static newInstance, which calls the constructor. Nothing is cached, so each get builds a new
 * manager.
 */
package com.taltelin.mobile.checkout.ui.cartreview.analytics;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubstitutionsAnalyticsManager_Factory implements Factory<SubstitutionsAnalyticsManager> {
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the two providers. They are first called when get runs.
   */
  public SubstitutionsAnalyticsManager_Factory(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SubstitutionsAnalyticsManager get() {
    return newInstance(clickListCheckoutProvider.get(), analyticsManagerProvider.get());
  }

  public static SubstitutionsAnalyticsManager_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SubstitutionsAnalyticsManager_Factory(clickListCheckoutProvider, analyticsManagerProvider);
  }

  /**
   * Lets code that already holds both dependencies build the manager without providers.
   */
  public static SubstitutionsAnalyticsManager newInstance(ClickListCheckout clickListCheckout,
      AnalyticsManager analyticsManager) {
    return new SubstitutionsAnalyticsManager(clickListCheckout, analyticsManager);
  }
}
