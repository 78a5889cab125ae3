/*
 * Creates TelemeterProxy objects, each wrapping the Telemeter that the provider returns at the
 * moment get() is called.
 */
package com.taltelin.mobile.krogerabacus;

import com.taltelin.bedrock.telemetry.Telemeter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelemeterProxy_Factory implements Factory<TelemeterProxy> {
  private final Provider<Telemeter> telemeterProvider;

  public TelemeterProxy_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public TelemeterProxy get() {
    return newInstance(telemeterProvider.get());
  }

  public static TelemeterProxy_Factory create(Provider<Telemeter> telemeterProvider) {
    return new TelemeterProxy_Factory(telemeterProvider);
  }

  /**
   * Takes the Telemeter directly, so callers can build a proxy without going through a Provider.
   */
  public static TelemeterProxy newInstance(Telemeter telemeter) {
    return new TelemeterProxy(telemeter);
  }
}
