/*
 * Supplies FulfillmentService to Dagger by delegating to a FulfillmentModule. get() resolves the
 * Retrofit provider and passes the module and the Retrofit to the static
 * provideFulfillmentService, which calls the module method of the same name.
 */
package com.taltelin.mobile.checkout.service.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FulfillmentModule_ProvideFulfillmentServiceFactory
    implements Factory<FulfillmentService> {
  private final FulfillmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FulfillmentModule_ProvideFulfillmentServiceFactory(FulfillmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FulfillmentService get() {
    return provideFulfillmentService(module, retrofitProvider.get());
  }

  public static FulfillmentModule_ProvideFulfillmentServiceFactory create(
      FulfillmentModule module, Provider<Retrofit> retrofitProvider) {
    return new FulfillmentModule_ProvideFulfillmentServiceFactory(module, retrofitProvider);
  }

  public static FulfillmentService provideFulfillmentService(FulfillmentModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides makes a null return from the module method fail here with an
    // exception, so null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFulfillmentService(retrofit));
  }
}
