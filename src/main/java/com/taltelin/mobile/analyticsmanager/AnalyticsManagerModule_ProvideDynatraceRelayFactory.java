/*
 * Dagger factory for the Dynatrace relay; it needs no inputs, so create always returns one shared
 * factory, while every get builds a new relay through the module object.
 */
package com.taltelin.mobile.analyticsmanager;

import com.taltelin.bedrock.telemetry.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Dynatrace relay through the AnalyticsManagerModule object, so no module instance is
 * needed.
 */
public final class AnalyticsManagerModule_ProvideDynatraceRelayFactory implements Factory<Relay> {
  @Override
  public Relay get() {
    return provideDynatraceRelay();
  }

  public static AnalyticsManagerModule_ProvideDynatraceRelayFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Relay provideDynatraceRelay() {
    return Preconditions.checkNotNullFromProvides(AnalyticsManagerModule.INSTANCE.provideDynatraceRelay());
  }

  /**
   * The holder class loads only when create first reads it, so the factory is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final AnalyticsManagerModule_ProvideDynatraceRelayFactory INSTANCE = new AnalyticsManagerModule_ProvideDynatraceRelayFactory();
  }
}
