/*
 * Builds TaltelinMediaPlayerViewModel for Dagger. Each get call asks the stored Provider for an
 * AnalyticsManager and passes it to newInstance, which calls the constructor. Nothing is cached
 * here, so every get returns a new view model.
 */
package com.taltelin.mobile.media.viewmodel;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TaltelinMediaPlayerViewModel from its single AnalyticsManager dependency.
 */
public final class TaltelinMediaPlayerViewModel_Factory implements Factory<TaltelinMediaPlayerViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TaltelinMediaPlayerViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TaltelinMediaPlayerViewModel get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static TaltelinMediaPlayerViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TaltelinMediaPlayerViewModel_Factory(analyticsManagerProvider);
  }

  /**
   * Being static, this lets a caller that already holds an AnalyticsManager build the view model
   * without a Provider.
   */
  public static TaltelinMediaPlayerViewModel newInstance(AnalyticsManager analyticsManager) {
    return new TaltelinMediaPlayerViewModel(analyticsManager);
  }
}
