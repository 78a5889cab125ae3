/*
 * Produces DefaultedModalityDialogViewModel objects for Dagger from a single AnalyticsManager
 * provider. get resolves that provider and delegates to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.home.modality.defaultmodality;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultedModalityDialogViewModel_Factory implements Factory<DefaultedModalityDialogViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DefaultedModalityDialogViewModel_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DefaultedModalityDialogViewModel get() {
    // Each call builds a fresh view model. The AnalyticsManager it receives is whatever the
    // provider returns at that moment, whether shared or not.
    return newInstance(analyticsManagerProvider.get());
  }

  public static DefaultedModalityDialogViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DefaultedModalityDialogViewModel_Factory(analyticsManagerProvider);
  }

  public static DefaultedModalityDialogViewModel newInstance(AnalyticsManager analyticsManager) {
    return new DefaultedModalityDialogViewModel(analyticsManager);
  }
}
