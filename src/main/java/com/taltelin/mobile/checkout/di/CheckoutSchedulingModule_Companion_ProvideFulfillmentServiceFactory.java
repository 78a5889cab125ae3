/*
 * Provides the fulfillment service. Each get() takes a Retrofit from its provider and passes it to
 * the companion's provideFulfillmentService. That method builds the service through a new
 * FulfillmentModule, and a null result is rejected with an exception rather than injected.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.service.api.FulfillmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutSchedulingModule_Companion_ProvideFulfillmentServiceFactory implements Factory<FulfillmentService> {
  /**
   * No module instance is held, because the provider method lives on the companion object and is
   * reached statically.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CheckoutSchedulingModule_Companion_ProvideFulfillmentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FulfillmentService get() {
    return provideFulfillmentService(retrofitProvider.get());
  }

  public static CheckoutSchedulingModule_Companion_ProvideFulfillmentServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CheckoutSchedulingModule_Companion_ProvideFulfillmentServiceFactory(retrofitProvider);
  }

  public static FulfillmentService provideFulfillmentService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CheckoutSchedulingModule.Companion.provideFulfillmentService(retrofit));
  }
}
