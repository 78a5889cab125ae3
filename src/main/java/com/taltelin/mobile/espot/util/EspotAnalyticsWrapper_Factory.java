/*
 * Supplies EspotAnalyticsWrapper objects by taking a Telemeter from its provider and passing it to
 * the wrapper's constructor.
 */
package com.taltelin.mobile.espot.util;

import com.taltelin.bedrock.telemetry.Telemeter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EspotAnalyticsWrapper_Factory implements Factory<EspotAnalyticsWrapper> {
  private final Provider<Telemeter> telemeterProvider;

  public EspotAnalyticsWrapper_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public EspotAnalyticsWrapper get() {
    // The telemeter provider is queried on each call, so whether wrappers share one Telemeter
    // depends on that provider's scope.
    return newInstance(telemeterProvider.get());
  }

  public static EspotAnalyticsWrapper_Factory create(Provider<Telemeter> telemeterProvider) {
    return new EspotAnalyticsWrapper_Factory(telemeterProvider);
  }

  public static EspotAnalyticsWrapper newInstance(Telemeter telemeter) {
    return new EspotAnalyticsWrapper(telemeter);
  }
}
