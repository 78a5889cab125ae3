/*
 * Supplies OrderTrackerStepMapper objects by pulling an OrderStateMapper and a Toggles value from
 * their providers on each get and passing them to newInstance, which always constructs a new
 * mapper.
 */
package com.taltelin.mobile.mypurchases.details.ordertracker;

import com.taltelin.mobile.mypurchases.common.model.orderstate.OrderStateMapper;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTrackerStepMapper_Factory implements Factory<OrderTrackerStepMapper> {
  private final Provider<OrderStateMapper> orderStateMapperProvider;

  private final Provider<Toggles> togglesProvider;

  public OrderTrackerStepMapper_Factory(Provider<OrderStateMapper> orderStateMapperProvider,
      Provider<Toggles> togglesProvider) {
    this.orderStateMapperProvider = orderStateMapperProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public OrderTrackerStepMapper get() {
    // The order state mapper is requested before toggles. Each get builds a separate mapper, so
    // the factory keeps no mapper of its own.
    return newInstance(orderStateMapperProvider.get(), togglesProvider.get());
  }

  public static OrderTrackerStepMapper_Factory create(
      Provider<OrderStateMapper> orderStateMapperProvider, Provider<Toggles> togglesProvider) {
    return new OrderTrackerStepMapper_Factory(orderStateMapperProvider, togglesProvider);
  }

  public static OrderTrackerStepMapper newInstance(OrderStateMapper orderStateMapper,
      Toggles toggles) {
    return new OrderTrackerStepMapper(orderStateMapper, toggles);
  }
}
