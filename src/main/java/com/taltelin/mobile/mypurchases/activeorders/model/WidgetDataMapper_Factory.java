/*
 * Supplies WidgetDataMapper instances to Dagger. get asks the stored OrderStateMapper provider for
 * a value and passes it to newInstance, which constructs a new mapper on every call.
 */
package com.taltelin.mobile.mypurchases.activeorders.model;

import com.taltelin.mobile.mypurchases.common.model.orderstate.OrderStateMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetDataMapper_Factory implements Factory<WidgetDataMapper> {
  private final Provider<OrderStateMapper> orderStateMapperProvider;

  public WidgetDataMapper_Factory(Provider<OrderStateMapper> orderStateMapperProvider) {
    this.orderStateMapperProvider = orderStateMapperProvider;
  }

  @Override
  public WidgetDataMapper get() {
    return newInstance(orderStateMapperProvider.get());
  }

  public static WidgetDataMapper_Factory create(
      Provider<OrderStateMapper> orderStateMapperProvider) {
    return new WidgetDataMapper_Factory(orderStateMapperProvider);
  }

  /**
   * Callers that already hold an OrderStateMapper can use this directly and bypass the provider.
   */
  public static WidgetDataMapper newInstance(OrderStateMapper orderStateMapper) {
    return new WidgetDataMapper(orderStateMapper);
  }
}
