/*
 * Provides OutageRepositoryImpl instances for Dagger, built from the service, the component and
 * the data mapper. The three providers captured by the constructor stay unresolved until get,
 * which pulls one value from each and passes them to newInstance. create and the public
 * constructor are equivalent ways to obtain the factory, while newInstance alone builds a
 * repository from concrete values.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutageRepositoryImpl_Factory implements Factory<OutageRepositoryImpl> {
  private final Provider<OrderAheadService> serviceProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public OutageRepositoryImpl_Factory(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public OutageRepositoryImpl get() {
    // Returns a fresh repository per call; whether the three dependencies are shared between calls
    // is decided by their providers, not here.
    return newInstance(serviceProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static OutageRepositoryImpl_Factory create(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new OutageRepositoryImpl_Factory(serviceProvider, componentProvider, dataMapperProvider);
  }

  public static OutageRepositoryImpl newInstance(OrderAheadService service,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new OutageRepositoryImpl(service, component, dataMapper);
  }
}
