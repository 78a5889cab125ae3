/*
 * Supplies UseCaseFetchOrderDetails instances to Dagger from three providers: an OrderRepository,
 * the OrderAheadComponent and an OrderAheadDataMapper. They are fixed at construction. Each get()
 * draws one value from each and builds a new use case through newInstance, which calls its
 * constructor.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchOrderDetails_Factory implements Factory<UseCaseFetchOrderDetails> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchOrderDetails_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchOrderDetails get() {
    // Java's left-to-right evaluation requests the order repository first and the mapper last. If
    // a provider fails, the later ones are not called and no use case is built.
    return newInstance(orderRepositoryProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchOrderDetails_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchOrderDetails_Factory(orderRepositoryProvider, componentProvider, dataMapperProvider);
  }

  /**
   * Builds the use case from resolved dependencies without touching providers. The parameter order
   * mirrors get() and the constructor call.
   */
  public static UseCaseFetchOrderDetails newInstance(OrderRepository orderRepository,
      OrderAheadComponent component,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchOrderDetails(orderRepository, component, dataMapper);
  }
}
