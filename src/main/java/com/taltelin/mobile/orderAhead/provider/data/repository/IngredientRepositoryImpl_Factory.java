/*
 * Produces IngredientRepositoryImpl for Dagger from an OrderAheadService, an OrderAheadComponent
 * and an OrderAheadDataMapper. The providers are stored as given and resolved only inside get,
 * which forwards the three values to newInstance in service, component, mapper order. create is
 * the static entry point for wiring the factory, while newInstance lets callers skip providers and
 * pass instances directly.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IngredientRepositoryImpl_Factory implements Factory<IngredientRepositoryImpl> {
  private final Provider<OrderAheadService> serviceProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public IngredientRepositoryImpl_Factory(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.componentProvider = componentProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public IngredientRepositoryImpl get() {
    // Every call resolves all three providers again and returns a new repository; a provider that
    // throws aborts construction, and its exception propagates from here.
    return newInstance(serviceProvider.get(), componentProvider.get(), dataMapperProvider.get());
  }

  public static IngredientRepositoryImpl_Factory create(
      Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new IngredientRepositoryImpl_Factory(serviceProvider, componentProvider, dataMapperProvider);
  }

  public static IngredientRepositoryImpl newInstance(OrderAheadService service,
      OrderAheadComponent component, OrderAheadDataMapper dataMapper) {
    return new IngredientRepositoryImpl(service, component, dataMapper);
  }
}
