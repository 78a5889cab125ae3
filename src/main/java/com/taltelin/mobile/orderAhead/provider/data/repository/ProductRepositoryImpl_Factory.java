/*
 * Creates ProductRepositoryImpl objects for Dagger from the service, the component and the data
 * mapper. Keeping providers rather than values defers building those dependencies until a
 * repository is actually requested through get. get resolves the providers in declaration order
 * and hands them to newInstance, which performs the single constructor call.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<OrderAheadService> serviceProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public ProductRepositoryImpl_Factory(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Results are not memoized, so two calls give two distinct ProductRepositoryImpl objects; any
    // single-instance behaviour has to come from a scoping wrapper around this factory.
    return newInstance(serviceProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new ProductRepositoryImpl_Factory(serviceProvider, componentProvider, dataMapperProvider);
  }

  public static ProductRepositoryImpl newInstance(OrderAheadService service,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new ProductRepositoryImpl(service, component, dataMapper);
  }
}
