/*
 * Creates SbgScanScaleViewModel instances from three providers: a bag manager, a scale weight
 * manager and an analytics object. get() resolves each provider once per call and forwards the
 * results to newInstance, which runs the view model constructor. create is a static shortcut for
 * the constructor.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.mobile.esbg.analytics.EsbgAnalytics;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SbgScanScaleViewModel_Factory implements Factory<SbgScanScaleViewModel> {
  private final Provider<SbgBagManager> sbgBagManagerProvider;

  // EsbgScaleWeightManager has no import, so it resolves from this same package.
  private final Provider<EsbgScaleWeightManager> esbgScaleWeightManagerProvider;

  private final Provider<EsbgAnalytics> esbgAnalyticsProvider;

  public SbgScanScaleViewModel_Factory(Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<EsbgScaleWeightManager> esbgScaleWeightManagerProvider,
      Provider<EsbgAnalytics> esbgAnalyticsProvider) {
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.esbgScaleWeightManagerProvider = esbgScaleWeightManagerProvider;
    this.esbgAnalyticsProvider = esbgAnalyticsProvider;
  }

  @Override
  public SbgScanScaleViewModel get() {
    // A new view model is built on every call; nothing is cached in the factory.
    return newInstance(sbgBagManagerProvider.get(), esbgScaleWeightManagerProvider.get(), esbgAnalyticsProvider.get());
  }

  public static SbgScanScaleViewModel_Factory create(
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<EsbgScaleWeightManager> esbgScaleWeightManagerProvider,
      Provider<EsbgAnalytics> esbgAnalyticsProvider) {
    return new SbgScanScaleViewModel_Factory(sbgBagManagerProvider, esbgScaleWeightManagerProvider, esbgAnalyticsProvider);
  }

  public static SbgScanScaleViewModel newInstance(SbgBagManager sbgBagManager,
      EsbgScaleWeightManager esbgScaleWeightManager, EsbgAnalytics esbgAnalytics) {
    return new SbgScanScaleViewModel(sbgBagManager, esbgScaleWeightManager, esbgAnalytics);
  }
}
