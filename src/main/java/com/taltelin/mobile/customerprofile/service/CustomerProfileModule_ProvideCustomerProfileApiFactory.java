/*
 * Dagger factory for CustomerProfileApi. A component holds it along with the module and a Retrofit
 * provider. Each get asks that provider for a Retrofit and calls the module's provider method with
 * it.
 */
package com.taltelin.mobile.customerprofile.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides CustomerProfileApi from the module's Retrofit-based method.
 */
@SuppressWarnings("unchecked")
public final class CustomerProfileModule_ProvideCustomerProfileApiFactory
    implements Factory<CustomerProfileApi> {
  private final CustomerProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CustomerProfileModule_ProvideCustomerProfileApiFactory(CustomerProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerProfileApi get() {
    // Not cached, so each get returns a newly created API proxy from retrofit.create.
    return provideCustomerProfileApi(module, retrofitProvider.get());
  }

  public static CustomerProfileModule_ProvideCustomerProfileApiFactory create(
      CustomerProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new CustomerProfileModule_ProvideCustomerProfileApiFactory(module, retrofitProvider);
  }

  public static CustomerProfileApi provideCustomerProfileApi(CustomerProfileModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, since a @Provides method
    // may not return null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerProfileApi(retrofit));
  }
}
