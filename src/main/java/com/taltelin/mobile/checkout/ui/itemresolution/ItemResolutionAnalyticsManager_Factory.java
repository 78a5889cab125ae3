/*
 * Supplies ItemResolutionAnalyticsManager objects that wrap one AnalyticsManager. get asks the
 * single provider for a value and passes it to the static newInstance, which runs the constructor.
 * Each get therefore returns a new manager, even when the provider hands back the same
 * AnalyticsManager.
 */
package com.taltelin.mobile.checkout.ui.itemresolution;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemResolutionAnalyticsManager_Factory implements Factory<ItemResolutionAnalyticsManager> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ItemResolutionAnalyticsManager_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ItemResolutionAnalyticsManager get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static ItemResolutionAnalyticsManager_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ItemResolutionAnalyticsManager_Factory(analyticsManagerProvider);
  }

  public static ItemResolutionAnalyticsManager newInstance(AnalyticsManager analyticsManager) {
    return new ItemResolutionAnalyticsManager(analyticsManager);
  }
}
