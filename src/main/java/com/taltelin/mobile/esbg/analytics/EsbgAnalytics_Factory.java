/*
 * Supplies EsbgAnalytics instances to the Dagger graph, building each one from a BannerAnalytics
 * taken from the held provider.
 */
package com.taltelin.mobile.esbg.analytics;

import com.taltelin.analytics.BannerAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EsbgAnalytics_Factory implements Factory<EsbgAnalytics> {
  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  public EsbgAnalytics_Factory(Provider<BannerAnalytics> bannerAnalyticsProvider) {
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  @Override
  public EsbgAnalytics get() {
    // Pulls a dependency from the provider on every call and hands it to newInstance, so any reuse
    // of instances depends on how the provider is scoped.
    return newInstance(bannerAnalyticsProvider.get());
  }

  public static EsbgAnalytics_Factory create(Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new EsbgAnalytics_Factory(bannerAnalyticsProvider);
  }

  public static EsbgAnalytics newInstance(BannerAnalytics bannerAnalytics) {
    return new EsbgAnalytics(bannerAnalytics);
  }
}
