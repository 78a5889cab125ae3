/*
 * Supplies OrderAheadNavigatorManagerImpl objects with no inputs: create returns one shared
 * factory, and get builds a new manager on each call through newInstance.
 */
package com.taltelin.mobile.orderAhead.navigation;

import dagger.internal.Factory;

public final class OrderAheadNavigatorManagerImpl_Factory implements Factory<OrderAheadNavigatorManagerImpl> {
  @Override
  public OrderAheadNavigatorManagerImpl get() {
    return newInstance();
  }

  public static OrderAheadNavigatorManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderAheadNavigatorManagerImpl newInstance() {
    return new OrderAheadNavigatorManagerImpl();
  }

  /**
   * The holder class loads on the first create call, so the shared factory is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final OrderAheadNavigatorManagerImpl_Factory INSTANCE = new OrderAheadNavigatorManagerImpl_Factory();
  }
}
