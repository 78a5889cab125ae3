/*
 * Dagger factory for PatientProfilesWebServiceAdapter, holding providers for PharmacyApi and Gson.
 * create and the public constructor only store the two providers. Each get call then asks both
 * providers for a value, the API first, and passes them in constructor order to newInstance.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientProfilesWebServiceAdapter_Factory implements
        Factory<PatientProfilesWebServiceAdapter> {
  private final Provider<PharmacyApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public PatientProfilesWebServiceAdapter_Factory(Provider<PharmacyApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PatientProfilesWebServiceAdapter get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static PatientProfilesWebServiceAdapter_Factory create(Provider<PharmacyApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new PatientProfilesWebServiceAdapter_Factory(apiProvider, gsonProvider);
  }

  public static PatientProfilesWebServiceAdapter newInstance(PharmacyApi api, Gson gson) {
    return new PatientProfilesWebServiceAdapter(api, gson);
  }
}
