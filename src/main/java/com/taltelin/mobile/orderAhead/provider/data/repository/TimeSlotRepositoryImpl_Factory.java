/*
 * Produces TimeSlotRepositoryImpl for Dagger from the service, the component and the data mapper.
 * The factory stores only providers, and get resolves them on demand before delegating to
 * newInstance with arguments in constructor order. create wraps caller-supplied providers in a new
 * factory each time, unlike the no-dependency factories here that reuse one shared instance.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSlotRepositoryImpl_Factory implements Factory<TimeSlotRepositoryImpl> {
  private final Provider<OrderAheadService> serviceProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public TimeSlotRepositoryImpl_Factory(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public TimeSlotRepositoryImpl get() {
    // Makes three lookups and builds one new repository per call; no value is kept from earlier
    // calls, so repeated requests never return the same TimeSlotRepositoryImpl.
    return newInstance(serviceProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static TimeSlotRepositoryImpl_Factory create(
      Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new TimeSlotRepositoryImpl_Factory(serviceProvider, componentProvider, dataMapperProvider);
  }

  public static TimeSlotRepositoryImpl newInstance(OrderAheadService service,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new TimeSlotRepositoryImpl(service, component, dataMapper);
  }
}
