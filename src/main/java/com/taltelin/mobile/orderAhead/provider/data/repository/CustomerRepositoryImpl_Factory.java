/*
 * Builds CustomerRepositoryImpl objects from an OrderAheadService and an OrderAheadComponent,
 * holding only their providers and resolving both lazily. create wraps the providers in a factory.
 * get resolves them and hands the values to newInstance, which can also be called directly with
 * ready-made values.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRepositoryImpl_Factory implements Factory<CustomerRepositoryImpl> {
  private final Provider<OrderAheadService> serviceProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  public CustomerRepositoryImpl_Factory(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider) {
    this.serviceProvider = serviceProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public CustomerRepositoryImpl get() {
    // The service is resolved before the component, matching the constructor's parameter order,
    // and every call produces a new repository.
    return newInstance(serviceProvider.get(), componentProvider.get());
  }

  public static CustomerRepositoryImpl_Factory create(Provider<OrderAheadService> serviceProvider,
      Provider<OrderAheadComponent> componentProvider) {
    return new CustomerRepositoryImpl_Factory(serviceProvider, componentProvider);
  }

  public static CustomerRepositoryImpl newInstance(OrderAheadService service,
      OrderAheadComponent component) {
    return new CustomerRepositoryImpl(service, component);
  }
}
