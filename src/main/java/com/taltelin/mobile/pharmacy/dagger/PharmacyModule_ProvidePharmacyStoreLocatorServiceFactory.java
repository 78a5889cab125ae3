/*
 * Turns PharmacyModule's store-locator provider method into a Factory. Its get method pulls a
 * Retrofit from the provider, passes it to the module method, and checks that the result is not
 * null before returning it.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.pharmacy.service.PharmacyStoreLocatorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PharmacyModule_ProvidePharmacyStoreLocatorServiceFactory implements Factory<PharmacyStoreLocatorService> {
  private final PharmacyModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PharmacyModule_ProvidePharmacyStoreLocatorServiceFactory(PharmacyModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacyStoreLocatorService get() {
    // Nothing is cached here, so each call fetches a Retrofit and asks the module for a new
    // service.
    return providePharmacyStoreLocatorService(module, retrofitProvider.get());
  }

  public static PharmacyModule_ProvidePharmacyStoreLocatorServiceFactory create(
      PharmacyModule module, Provider<Retrofit> retrofitProvider) {
    return new PharmacyModule_ProvidePharmacyStoreLocatorServiceFactory(module, retrofitProvider);
  }

  public static PharmacyStoreLocatorService providePharmacyStoreLocatorService(
      PharmacyModule instance, Retrofit retrofit) {
    // A null returned by the module method raises a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providePharmacyStoreLocatorService(retrofit));
  }
}
