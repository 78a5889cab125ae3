/*
 * Supplies Build objects to Dagger; get() makes a new Build on every call, while create() always
 * hands back one shared factory.
 */
package com.taltelin.mobile;

import dagger.internal.Factory;

public final class Build_Factory implements Factory<Build> {
  @Override
  public Build get() {
    return newInstance();
  }

  public static Build_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Build newInstance() {
    return new Build();
  }

  private static final class InstanceHolder {
    private static final Build_Factory INSTANCE = new Build_Factory();
  }
}
