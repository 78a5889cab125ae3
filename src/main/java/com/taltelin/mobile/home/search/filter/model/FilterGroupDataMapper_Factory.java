/*
 * Supplies FilterGroupDataMapper objects: one shared factory instance hands out a new mapper on
 * every get call.
 */
package com.taltelin.mobile.home.search.filter.model;

import dagger.internal.Factory;

public final class FilterGroupDataMapper_Factory implements Factory<FilterGroupDataMapper> {
  @Override
  public FilterGroupDataMapper get() {
    return newInstance();
  }

  public static FilterGroupDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterGroupDataMapper newInstance() {
    return new FilterGroupDataMapper();
  }

  /**
   * Holder class that defers creating the shared factory until create first touches it, relying on
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final FilterGroupDataMapper_Factory INSTANCE = new FilterGroupDataMapper_Factory();
  }
}
