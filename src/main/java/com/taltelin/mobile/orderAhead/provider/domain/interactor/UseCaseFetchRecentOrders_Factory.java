/*
 * Supplies UseCaseFetchRecentOrders instances built from an order repository, the
 * OrderAheadComponent and the OrderAheadDataMapper. The three providers are saved at construction.
 * Each get() pulls one value from each provider and hands them to newInstance, which constructs
 * the use case; newInstance is public, so the use case can also be made without providers.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchRecentOrders_Factory implements Factory<UseCaseFetchRecentOrders> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchRecentOrders_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchRecentOrders get() {
    // Arguments are evaluated left to right, so the order repository is fetched first; if a
    // provider throws, the later providers are not asked and no use case is built.
    return newInstance(orderRepositoryProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchRecentOrders_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchRecentOrders_Factory(orderRepositoryProvider, componentProvider, dataMapperProvider);
  }

  public static UseCaseFetchRecentOrders newInstance(OrderRepository orderRepository,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchRecentOrders(orderRepository, component, dataMapper);
  }
}
