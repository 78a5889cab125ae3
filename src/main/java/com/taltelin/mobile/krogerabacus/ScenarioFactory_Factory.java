/*
 * Applies the same pattern to ScenarioFactory: one lazily created factory is kept in
 * InstanceHolder and returned by every create() call, and each get() builds a new ScenarioFactory.
 */
package com.taltelin.mobile.krogerabacus;

import dagger.internal.Factory;

public final class ScenarioFactory_Factory implements Factory<ScenarioFactory> {
  @Override
  public ScenarioFactory get() {
    return newInstance();
  }

  public static ScenarioFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScenarioFactory newInstance() {
    return new ScenarioFactory();
  }

  private static final class InstanceHolder {
    private static final ScenarioFactory_Factory INSTANCE = new ScenarioFactory_Factory();
  }
}
