/*
 * Supplies AkamaiHeaderInterceptor objects, which take no dependencies. A single shared factory is
 * therefore enough, while every get() still builds a new interceptor.
 */
package com.taltelin.mobile.http;

import dagger.internal.Factory;

public final class AkamaiHeaderInterceptor_Factory implements Factory<AkamaiHeaderInterceptor> {
  @Override
  public AkamaiHeaderInterceptor get() {
    return newInstance();
  }

  public static AkamaiHeaderInterceptor_Factory create() {
    // Every caller receives the same factory object. This is possible because the factory holds no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static AkamaiHeaderInterceptor newInstance() {
    return new AkamaiHeaderInterceptor();
  }

  /**
   * A holder class delays creating the shared factory until create() first touches it. The JVM's
   * class initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final AkamaiHeaderInterceptor_Factory INSTANCE = new AkamaiHeaderInterceptor_Factory();
  }
}
