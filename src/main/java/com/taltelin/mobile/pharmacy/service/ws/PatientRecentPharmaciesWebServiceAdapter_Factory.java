/*
 * Dagger factory for PatientRecentPharmaciesWebServiceAdapter. create stores a PharmacyApi
 * provider, and each get call pulls a value from it and constructs the adapter through
 * newInstance, which callers may also use directly.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientRecentPharmaciesWebServiceAdapter_Factory implements
        Factory<PatientRecentPharmaciesWebServiceAdapter> {
  private final Provider<PharmacyApi> apiProvider;

  public PatientRecentPharmaciesWebServiceAdapter_Factory(Provider<PharmacyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PatientRecentPharmaciesWebServiceAdapter get() {
    return newInstance(apiProvider.get());
  }

  public static PatientRecentPharmaciesWebServiceAdapter_Factory create(
      Provider<PharmacyApi> apiProvider) {
    return new PatientRecentPharmaciesWebServiceAdapter_Factory(apiProvider);
  }

  public static PatientRecentPharmaciesWebServiceAdapter newInstance(PharmacyApi api) {
    return new PatientRecentPharmaciesWebServiceAdapter(api);
  }
}
