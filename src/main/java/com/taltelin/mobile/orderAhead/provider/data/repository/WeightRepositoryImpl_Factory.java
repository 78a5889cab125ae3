/*
 * Builds WeightRepositoryImpl with no dependencies. create returns one shared factory held in a
 * nested class, which the JVM initializes lazily on first access, and get always constructs a new
 * repository.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import dagger.internal.Factory;

public final class WeightRepositoryImpl_Factory implements Factory<WeightRepositoryImpl> {
  @Override
  public WeightRepositoryImpl get() {
    return newInstance();
  }

  public static WeightRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeightRepositoryImpl newInstance() {
    return new WeightRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final WeightRepositoryImpl_Factory INSTANCE = new WeightRepositoryImpl_Factory();
  }
}
