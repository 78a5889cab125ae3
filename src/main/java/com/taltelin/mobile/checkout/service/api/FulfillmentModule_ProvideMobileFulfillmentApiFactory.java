/*
 * Supplies MobileFulfillmentApi to Dagger. get() takes a Retrofit from the provider and hands it,
 * with the held FulfillmentModule, to the static provideMobileFulfillmentApi, which asks the
 * module to build the API.
 */
package com.taltelin.mobile.checkout.service.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FulfillmentModule_ProvideMobileFulfillmentApiFactory
    implements Factory<MobileFulfillmentApi> {
  private final FulfillmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FulfillmentModule_ProvideMobileFulfillmentApiFactory(FulfillmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileFulfillmentApi get() {
    return provideMobileFulfillmentApi(module, retrofitProvider.get());
  }

  public static FulfillmentModule_ProvideMobileFulfillmentApiFactory create(
      FulfillmentModule module, Provider<Retrofit> retrofitProvider) {
    return new FulfillmentModule_ProvideMobileFulfillmentApiFactory(module, retrofitProvider);
  }

  public static MobileFulfillmentApi provideMobileFulfillmentApi(FulfillmentModule instance,
      Retrofit retrofit) {
    // Any null that the module returns is rejected by checkNotNullFromProvides before it reaches
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileFulfillmentApi(retrofit));
  }
}
