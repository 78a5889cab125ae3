/*
 * Builds StoreRepositoryImpl for Dagger from the service, the component and the data mapper. Three
 * providers are captured at construction and left untouched until get, so creating the factory
 * resolves no dependencies. get draws one value from each provider and passes them positionally to
 * newInstance, the sole caller of the repository constructor.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRepositoryImpl_Factory implements Factory<StoreRepositoryImpl> {
  private final Provider<OrderAheadService> serviceProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public StoreRepositoryImpl_Factory(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public StoreRepositoryImpl get() {
    // Each call repeats all three lookups and yields a distinct StoreRepositoryImpl, with no
    // result cached between calls, so callers needing one shared store repository must rely on
    // scoping outside this factory.
    return newInstance(serviceProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static StoreRepositoryImpl_Factory create(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new StoreRepositoryImpl_Factory(serviceProvider, componentProvider, dataMapperProvider);
  }

  public static StoreRepositoryImpl newInstance(OrderAheadService service,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new StoreRepositoryImpl(service, component, dataMapper);
  }
}
