/*
 * Supplies ErrorConverter, which has no dependencies. create() hands back one shared factory,
 * while get() still builds a new converter each time.
 */
package com.taltelin.mobile.krogerabacus;

import dagger.internal.Factory;

public final class ErrorConverter_Factory implements Factory<ErrorConverter> {
  @Override
  public ErrorConverter get() {
    return newInstance();
  }

  public static ErrorConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorConverter newInstance() {
    return new ErrorConverter();
  }

  private static final class InstanceHolder {
    private static final ErrorConverter_Factory INSTANCE = new ErrorConverter_Factory();
  }
}
