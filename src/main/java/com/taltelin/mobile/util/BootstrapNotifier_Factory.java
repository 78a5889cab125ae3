/*
 * Supplies BootstrapNotifier objects for Dagger: get and newInstance each construct a new one,
 * while create hands back one shared factory.
 */
package com.taltelin.mobile.util;

import dagger.internal.Factory;

public final class BootstrapNotifier_Factory implements Factory<BootstrapNotifier> {
  @Override
  public BootstrapNotifier get() {
    return newInstance();
  }

  public static BootstrapNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BootstrapNotifier newInstance() {
    return new BootstrapNotifier();
  }

  /**
   * The nested holder defers building that factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final BootstrapNotifier_Factory INSTANCE = new BootstrapNotifier_Factory();
  }
}
