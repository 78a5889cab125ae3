/*
 * Supplies PostOrderNavHelperImpl objects for Dagger: every get or newInstance call builds a fresh
 * instance, whereas create always returns the same factory.
 */
package com.taltelin.mobile.util;

import dagger.internal.Factory;

public final class PostOrderNavHelperImpl_Factory implements Factory<PostOrderNavHelperImpl> {
  @Override
  public PostOrderNavHelperImpl get() {
    return newInstance();
  }

  public static PostOrderNavHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostOrderNavHelperImpl newInstance() {
    return new PostOrderNavHelperImpl();
  }

  /**
   * The JVM initializes this holder once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final PostOrderNavHelperImpl_Factory INSTANCE = new PostOrderNavHelperImpl_Factory();
  }
}
