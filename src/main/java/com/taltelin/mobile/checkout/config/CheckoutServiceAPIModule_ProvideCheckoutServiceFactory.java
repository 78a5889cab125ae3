/*
 * Provides the checkout service for injection. Each get() takes a Retrofit from its provider and
 * passes it, with the module instance, to the static provideCheckoutService. That method calls the
 * module's own method and throws instead of injecting a null result.
 */
package com.taltelin.mobile.checkout.config;

import com.taltelin.mobile.checkout.CheckoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class CheckoutServiceAPIModule_ProvideCheckoutServiceFactory implements Factory<CheckoutService> {
  private final CheckoutServiceAPIModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CheckoutServiceAPIModule_ProvideCheckoutServiceFactory(CheckoutServiceAPIModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutService get() {
    // Nothing here keeps the result, so each get() asks the module for the service again.
    return provideCheckoutService(module, retrofitProvider.get());
  }

  public static CheckoutServiceAPIModule_ProvideCheckoutServiceFactory create(
      CheckoutServiceAPIModule module, Provider<Retrofit> retrofitProvider) {
    return new CheckoutServiceAPIModule_ProvideCheckoutServiceFactory(module, retrofitProvider);
  }

  public static CheckoutService provideCheckoutService(CheckoutServiceAPIModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutService(retrofit));
  }
}
