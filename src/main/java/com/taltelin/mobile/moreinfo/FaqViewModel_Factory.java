/*
 * Builds FaqViewModel objects for Dagger. The factory holds one provider for each of the three
 * dependencies. Each get() asks every provider for a value, in topics, telemeter, banner order,
 * and passes them to newInstance.
 */
package com.taltelin.mobile.moreinfo;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.moreinfo.domain.FaqTopics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  private final Provider<FaqTopics> topicsProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<ConfigurableBanner> bannerProvider;

  public FaqViewModel_Factory(Provider<FaqTopics> topicsProvider,
      Provider<Telemeter> telemeterProvider, Provider<ConfigurableBanner> bannerProvider) {
    this.topicsProvider = topicsProvider;
    this.telemeterProvider = telemeterProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public FaqViewModel get() {
    // The providers are asked again on every call, so whether two view models share a dependency
    // depends on those providers, not on this factory.
    return newInstance(topicsProvider.get(), telemeterProvider.get(), bannerProvider.get());
  }

  public static FaqViewModel_Factory create(Provider<FaqTopics> topicsProvider,
      Provider<Telemeter> telemeterProvider, Provider<ConfigurableBanner> bannerProvider) {
    return new FaqViewModel_Factory(topicsProvider, telemeterProvider, bannerProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without any
   * providers.
   */
  public static FaqViewModel newInstance(FaqTopics topics, Telemeter telemeter,
      ConfigurableBanner banner) {
    return new FaqViewModel(topics, telemeter, banner);
  }
}
