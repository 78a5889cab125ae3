/*
 * Creates InStoreSbgLiteNoticeViewModel objects for Dagger from one analytics-manager provider:
 * get() fetches the manager and passes it to newInstance, which calls the constructor, so every
 * get() call yields a new view model.
 */
package com.taltelin.mobile.instore.model;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreSbgLiteNoticeViewModel_Factory implements Factory<InStoreSbgLiteNoticeViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InStoreSbgLiteNoticeViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public InStoreSbgLiteNoticeViewModel get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static InStoreSbgLiteNoticeViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InStoreSbgLiteNoticeViewModel_Factory(analyticsManagerProvider);
  }

  /**
   * Builds the view model from a manager already in hand, with no provider lookup.
   */
  public static InStoreSbgLiteNoticeViewModel newInstance(AnalyticsManager analyticsManager) {
    return new InStoreSbgLiteNoticeViewModel(analyticsManager);
  }
}
