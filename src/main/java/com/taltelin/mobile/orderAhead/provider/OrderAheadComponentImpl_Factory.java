/*
 * Dagger factory that builds OrderAheadComponentImpl with its no-argument constructor and no
 * dependencies.
 */
package com.taltelin.mobile.orderAhead.provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrderAheadComponentImpl_Factory implements Factory<OrderAheadComponentImpl> {
  @Override
  public OrderAheadComponentImpl get() {
    return newInstance();
  }

  public static OrderAheadComponentImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderAheadComponentImpl newInstance() {
    return new OrderAheadComponentImpl();
  }

  // The holder class is loaded only when create() first reads it, so the single shared factory is
  // built lazily and thread-safely by JVM class initialization.
  private static final class InstanceHolder {
    private static final OrderAheadComponentImpl_Factory INSTANCE = new OrderAheadComponentImpl_Factory();
  }
}
