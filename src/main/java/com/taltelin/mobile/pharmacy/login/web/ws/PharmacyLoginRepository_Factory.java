/*
 * Builds PharmacyLoginRepository objects from a Context provider and a PharmacyApi provider. get()
 * resolves both providers and hands the values to newInstance.
 */
package com.taltelin.mobile.pharmacy.login.web.ws;

import android.content.Context;

import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmacyLoginRepository_Factory implements Factory<PharmacyLoginRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PharmacyApi> pharmacyApiProvider;

  public PharmacyLoginRepository_Factory(Provider<Context> contextProvider,
      Provider<PharmacyApi> pharmacyApiProvider) {
    this.contextProvider = contextProvider;
    this.pharmacyApiProvider = pharmacyApiProvider;
  }

  @Override
  public PharmacyLoginRepository get() {
    // Both providers are resolved on each call, so each call yields a new repository.
    return newInstance(contextProvider.get(), pharmacyApiProvider.get());
  }

  public static PharmacyLoginRepository_Factory create(Provider<Context> contextProvider,
      Provider<PharmacyApi> pharmacyApiProvider) {
    return new PharmacyLoginRepository_Factory(contextProvider, pharmacyApiProvider);
  }

  /**
   * Lets callers build the repository from values they already hold, without going through any
   * provider.
   */
  public static PharmacyLoginRepository newInstance(Context context, PharmacyApi pharmacyApi) {
    return new PharmacyLoginRepository(context, pharmacyApi);
  }
}
