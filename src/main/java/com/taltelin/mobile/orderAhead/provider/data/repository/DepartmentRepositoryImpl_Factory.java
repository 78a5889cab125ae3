/*
 * Supplies DepartmentRepositoryImpl to Dagger, built from the service, the component and an
 * OrderAheadDataMapper. The factory keeps three providers and touches none of them until get runs,
 * so constructing the factory never creates those dependencies. get resolves the providers in
 * field order and passes the results to the static newInstance, the only place the repository
 * constructor is called.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentRepositoryImpl_Factory implements Factory<DepartmentRepositoryImpl> {
  private final Provider<OrderAheadService> serviceProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public DepartmentRepositoryImpl_Factory(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public DepartmentRepositoryImpl get() {
    // Nothing is cached here: each call yields a fresh DepartmentRepositoryImpl, even if the
    // providers return shared instances.
    return newInstance(serviceProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static DepartmentRepositoryImpl_Factory create(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new DepartmentRepositoryImpl_Factory(serviceProvider, componentProvider, dataMapperProvider);
  }

  public static DepartmentRepositoryImpl newInstance(OrderAheadService service,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new DepartmentRepositoryImpl(service, component, dataMapper);
  }
}
