/*
 * Builds OrderConfirmationViewModel objects from an order-ahead component and a view mapper. get
 * reads both providers and hands the values to newInstance, which calls the constructor. Every get
 * therefore yields a new view model. Whether the component and mapper are shared between view
 * models depends on their providers.
 */
package com.taltelin.mobile.orderAhead.orderConfirm;

import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderConfirmationViewModel_Factory implements Factory<OrderConfirmationViewModel> {
  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadViewMapper> viewMapperProvider;

  public OrderConfirmationViewModel_Factory(Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    this.componentProvider = componentProvider;
    this.viewMapperProvider = viewMapperProvider;
  }

  @Override
  public OrderConfirmationViewModel get() {
    // The providers are read in constructor argument order, component first and then mapper.
    return newInstance(componentProvider.get(), viewMapperProvider.get());
  }

  public static OrderConfirmationViewModel_Factory create(
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadViewMapper> viewMapperProvider) {
    return new OrderConfirmationViewModel_Factory(componentProvider, viewMapperProvider);
  }

  public static OrderConfirmationViewModel newInstance(OrderAheadComponent component,
      OrderAheadViewMapper viewMapper) {
    return new OrderConfirmationViewModel(component, viewMapper);
  }
}
