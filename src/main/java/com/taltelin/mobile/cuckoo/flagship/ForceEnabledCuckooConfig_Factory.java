/*
 * Supplies ForceEnabledCuckooConfig through a dependency-free factory whose single shared instance
 * lives in InstanceHolder, while get still builds a new config each time.
 */
package com.taltelin.mobile.cuckoo.flagship;

import dagger.internal.Factory;

public final class ForceEnabledCuckooConfig_Factory implements Factory<ForceEnabledCuckooConfig> {
  @Override
  public ForceEnabledCuckooConfig get() {
    return newInstance();
  }

  public static ForceEnabledCuckooConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForceEnabledCuckooConfig newInstance() {
    return new ForceEnabledCuckooConfig();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised only when create first touches it, which gives lazy,
     * thread-safe creation under the JVM's class-loading rules.
     */
    private static final ForceEnabledCuckooConfig_Factory INSTANCE = new ForceEnabledCuckooConfig_Factory();
  }
}
