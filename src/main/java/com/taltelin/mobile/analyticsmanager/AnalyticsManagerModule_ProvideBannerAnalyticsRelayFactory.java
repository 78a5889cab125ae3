/*
 * Dagger factory that builds the banner analytics relay: get asks its provider for the
 * BannerAnalytics and passes it to the static provide method, which calls the module object and
 * checks the result is non-null.
 */
package com.taltelin.mobile.analyticsmanager;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.bedrock.telemetry.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the banner analytics relay through the AnalyticsManagerModule object, so no module
 * instance is needed.
 */
public final class AnalyticsManagerModule_ProvideBannerAnalyticsRelayFactory implements Factory<Relay> {
  /**
   * Queried once on each get, so the relay gets whatever BannerAnalytics the provider hands out at
   * that moment.
   */
  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  public AnalyticsManagerModule_ProvideBannerAnalyticsRelayFactory(
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  @Override
  public Relay get() {
    // The factory keeps no relay, so each get builds a new BannerAnalyticsRelay.
    return provideBannerAnalyticsRelay(bannerAnalyticsProvider.get());
  }

  public static AnalyticsManagerModule_ProvideBannerAnalyticsRelayFactory create(
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new AnalyticsManagerModule_ProvideBannerAnalyticsRelayFactory(bannerAnalyticsProvider);
  }

  public static Relay provideBannerAnalyticsRelay(BannerAnalytics bannerAnalytics) {
    // checkNotNullFromProvides throws if the module method returned null, because the binding is
    // not marked nullable.
    return Preconditions.checkNotNullFromProvides(AnalyticsManagerModule.INSTANCE.provideBannerAnalyticsRelay(bannerAnalytics));
  }
}
