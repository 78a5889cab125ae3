/*
 * Supplies OpenSourceAttribution objects, which take no dependencies. create() returns one shared
 * factory, while get() builds a new object on each call.
 */
package com.taltelin.mobile.moreinfo;

import dagger.internal.Factory;

public final class OpenSourceAttribution_Factory implements Factory<OpenSourceAttribution> {
  @Override
  public OpenSourceAttribution get() {
    return newInstance();
  }

  public static OpenSourceAttribution_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenSourceAttribution newInstance() {
    return new OpenSourceAttribution();
  }

  /**
   * The holder class creates the shared factory only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final OpenSourceAttribution_Factory INSTANCE = new OpenSourceAttribution_Factory();
  }
}
