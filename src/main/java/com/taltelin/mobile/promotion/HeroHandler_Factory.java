/*
 * Supplies HeroHandler instances by holding one provider each for AnalyticsManager and Telemeter.
 * Every get call asks both providers for a value and passes them to newInstance, which calls the
 * HeroHandler constructor. The static create wraps a pair of providers in a factory, and
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package com.taltelin.mobile.promotion;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeroHandler_Factory implements Factory<HeroHandler> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  public HeroHandler_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public HeroHandler get() {
    // Asks both providers on every call, so whether the dependencies are shared or fresh depends
    // on the providers that were passed in.
    return newInstance(analyticsManagerProvider.get(), telemeterProvider.get());
  }

  public static HeroHandler_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Telemeter> telemeterProvider) {
    return new HeroHandler_Factory(analyticsManagerProvider, telemeterProvider);
  }

  public static HeroHandler newInstance(AnalyticsManager analyticsManager, Telemeter telemeter) {
    return new HeroHandler(analyticsManager, telemeter);
  }
}
