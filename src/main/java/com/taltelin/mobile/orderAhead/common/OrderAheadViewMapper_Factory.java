/*
 * Supplies OrderAheadViewMapper objects to Dagger. On each get it pulls an OrderAheadComponent
 * from the stored provider and passes it to the mapper constructor through newInstance. No
 * instance is kept here, so callers get a new mapper per call unless the binding is scoped
 * elsewhere.
 */
package com.taltelin.mobile.orderAhead.common;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadViewMapper_Factory implements Factory<OrderAheadViewMapper> {
  private final Provider<OrderAheadComponent> componentProvider;

  public OrderAheadViewMapper_Factory(Provider<OrderAheadComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public OrderAheadViewMapper get() {
    return newInstance(componentProvider.get());
  }

  public static OrderAheadViewMapper_Factory create(
      Provider<OrderAheadComponent> componentProvider) {
    return new OrderAheadViewMapper_Factory(componentProvider);
  }

  public static OrderAheadViewMapper newInstance(OrderAheadComponent component) {
    return new OrderAheadViewMapper(component);
  }
}
