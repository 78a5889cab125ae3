/*
 * Builds SbgTransferToScoViewModel instances from providers of SbgCheckoutManager, SbgBagManager
 * and BannerAnalytics. get() pulls one value from each provider per call and forwards them to
 * newInstance, which constructs the view model. create is the static equivalent of the
 * constructor.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SbgTransferToScoViewModel_Factory implements Factory<SbgTransferToScoViewModel> {
  // SbgCheckoutManager has no import, so it is a type in this same package.
  private final Provider<SbgCheckoutManager> sbgCheckoutManagerProvider;

  private final Provider<SbgBagManager> sbgBagManagerProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  public SbgTransferToScoViewModel_Factory(
      Provider<SbgCheckoutManager> sbgCheckoutManagerProvider,
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    this.sbgCheckoutManagerProvider = sbgCheckoutManagerProvider;
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  @Override
  public SbgTransferToScoViewModel get() {
    // The checkout manager provider is resolved first, then the bag manager, then analytics, and
    // each call yields a new view model.
    return newInstance(sbgCheckoutManagerProvider.get(), sbgBagManagerProvider.get(), bannerAnalyticsProvider.get());
  }

  public static SbgTransferToScoViewModel_Factory create(
      Provider<SbgCheckoutManager> sbgCheckoutManagerProvider,
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new SbgTransferToScoViewModel_Factory(sbgCheckoutManagerProvider, sbgBagManagerProvider, bannerAnalyticsProvider);
  }

  public static SbgTransferToScoViewModel newInstance(SbgCheckoutManager sbgCheckoutManager,
      SbgBagManager sbgBagManager, BannerAnalytics bannerAnalytics) {
    return new SbgTransferToScoViewModel(sbgCheckoutManager, sbgBagManager, bannerAnalytics);
  }
}
