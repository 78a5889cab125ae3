/*
 * Creates ThicknessRepositoryImpl, which needs no dependencies, so one stateless factory is shared
 * through a lazily initialized holder class, while each get still builds a new repository.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import dagger.internal.Factory;

public final class ThicknessRepositoryImpl_Factory implements Factory<ThicknessRepositoryImpl> {
  @Override
  public ThicknessRepositoryImpl get() {
    return newInstance();
  }

  public static ThicknessRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThicknessRepositoryImpl newInstance() {
    return new ThicknessRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final ThicknessRepositoryImpl_Factory INSTANCE = new ThicknessRepositoryImpl_Factory();
  }
}
