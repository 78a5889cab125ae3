/*
 * Makes PushEnrollmentViewModel objects for Dagger. On each get it takes an AnalyticsManager from
 * the stored provider and passes it through newInstance to the constructor.
 */
package com.taltelin.mobile.home.pushenrollment.viewmodel;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushEnrollmentViewModel_Factory implements Factory<PushEnrollmentViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PushEnrollmentViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PushEnrollmentViewModel get() {
    // Nothing is cached here: every call constructs a new view model, and the provider decides
    // whether the AnalyticsManager is shared.
    return newInstance(analyticsManagerProvider.get());
  }

  public static PushEnrollmentViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PushEnrollmentViewModel_Factory(analyticsManagerProvider);
  }

  public static PushEnrollmentViewModel newInstance(AnalyticsManager analyticsManager) {
    return new PushEnrollmentViewModel(analyticsManager);
  }
}
