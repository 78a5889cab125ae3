/*
 * Exposes OrderAheadDataSourceModule.provideOrderService to Dagger as a Factory of
 * OrderAheadService. get resolves the Retrofit provider and hands that instance, with the module,
 * to the static provideOrderService. That method calls the module to build the service and fails
 * fast through Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrderAheadDataSourceModule_ProvideOrderServiceFactory implements Factory<OrderAheadService> {
  private final OrderAheadDataSourceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderAheadDataSourceModule_ProvideOrderServiceFactory(OrderAheadDataSourceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderAheadService get() {
    // Retrofit is obtained only when get runs, so the service is built from the Retrofit binding
    // available at that moment. A new module call happens on each get unless the binding is
    // scoped.
    return provideOrderService(module, retrofitProvider.get());
  }

  public static OrderAheadDataSourceModule_ProvideOrderServiceFactory create(
      OrderAheadDataSourceModule module, Provider<Retrofit> retrofitProvider) {
    return new OrderAheadDataSourceModule_ProvideOrderServiceFactory(module, retrofitProvider);
  }

  public static OrderAheadService provideOrderService(OrderAheadDataSourceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderService(retrofit));
  }
}
