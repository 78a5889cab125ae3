/*
 * Builds OrderRepositoryImpl for Dagger from four dependencies: the service, the component, a
 * WeightRepository and the data mapper. Unlike the three-dependency factories beside it, it also
 * pulls in the domain-level WeightRepository. All four providers are held until get, which
 * resolves them in the constructor's parameter order and delegates to newInstance.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  private final Provider<OrderAheadService> serviceProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  /**
   * Typed as the WeightRepository interface, so any binding for that type can be supplied; the
   * factory never names a concrete class for it.
   */
  private final Provider<WeightRepository> weightRepositoryProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public OrderRepositoryImpl_Factory(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.componentProvider = componentProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    // Makes four provider lookups per call, then builds a new OrderRepositoryImpl. The argument
    // order here must track the constructor's signature, because newInstance passes the values
    // positionally.
    return newInstance(serviceProvider.get(), componentProvider.get(), weightRepositoryProvider.get(), dataMapperProvider.get());
  }

  public static OrderRepositoryImpl_Factory create(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new OrderRepositoryImpl_Factory(serviceProvider, componentProvider, weightRepositoryProvider, dataMapperProvider);
  }

  public static OrderRepositoryImpl newInstance(OrderAheadService service,
      OrderAheadComponent component, WeightRepository weightRepository,
      OrderAheadDataMapper dataMapper) {
    return new OrderRepositoryImpl(service, component, weightRepository, dataMapper);
  }
}
