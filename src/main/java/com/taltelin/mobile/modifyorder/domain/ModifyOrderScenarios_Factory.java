/*
 * Supplies ModifyOrderScenarios objects to the dependency graph: the factory holds a Telemeter
 * provider, and each get() fetches a Telemeter from it and hands it to newInstance, which calls
 * the constructor.
 */
package com.taltelin.mobile.modifyorder.domain;

import com.taltelin.bedrock.telemetry.Telemeter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyOrderScenarios_Factory implements Factory<ModifyOrderScenarios> {
  private final Provider<Telemeter> telemeterProvider;

  public ModifyOrderScenarios_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ModifyOrderScenarios get() {
    // The provider is asked again on each call, so every result is a new object.
    return newInstance(telemeterProvider.get());
  }

  public static ModifyOrderScenarios_Factory create(Provider<Telemeter> telemeterProvider) {
    return new ModifyOrderScenarios_Factory(telemeterProvider);
  }

  public static ModifyOrderScenarios newInstance(Telemeter telemeter) {
    return new ModifyOrderScenarios(telemeter);
  }
}
