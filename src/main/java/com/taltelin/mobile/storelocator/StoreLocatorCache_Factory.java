/*
 * Supplies StoreLocatorCache objects to Dagger through a stateless factory, and create hands out
 * its single shared instance.
 */
package com.taltelin.mobile.storelocator;

import dagger.internal.Factory;

public final class StoreLocatorCache_Factory implements Factory<StoreLocatorCache> {
  @Override
  public StoreLocatorCache get() {
    return newInstance();
  }

  public static StoreLocatorCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreLocatorCache newInstance() {
    return new StoreLocatorCache();
  }

  /**
   * The holder class delays building that instance until create first reads it, relying on lazy
   * class initialization in the JVM.
   */
  private static final class InstanceHolder {
    private static final StoreLocatorCache_Factory INSTANCE = new StoreLocatorCache_Factory();
  }
}
