/*
 * Supplies SearchRepositoryImpl to Dagger using the service, the component and the data mapper.
 * The constructor only stores the three providers, and get resolves them in service, component,
 * mapper order before newInstance constructs the repository. newInstance is static and takes no
 * providers, so it can build a repository from existing instances without going through the
 * factory.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<OrderAheadService> serviceProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public SearchRepositoryImpl_Factory(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // If any provider throws, its exception escapes from here and no repository is built;
    // otherwise a new one is returned on every call.
    return newInstance(serviceProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new SearchRepositoryImpl_Factory(serviceProvider, componentProvider, dataMapperProvider);
  }

  public static SearchRepositoryImpl newInstance(OrderAheadService service,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new SearchRepositoryImpl(service, component, dataMapper);
  }
}
