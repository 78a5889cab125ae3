/*
 * Dagger factory for PrescriptionDetailsWebServiceAdapter. create keeps a PharmacyApi provider,
 * and each get call takes an API from it and builds the adapter through newInstance, a static
 * helper that calls the constructor directly.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionDetailsWebServiceAdapter_Factory implements
        Factory<PrescriptionDetailsWebServiceAdapter> {
  private final Provider<PharmacyApi> apiProvider;

  public PrescriptionDetailsWebServiceAdapter_Factory(Provider<PharmacyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrescriptionDetailsWebServiceAdapter get() {
    return newInstance(apiProvider.get());
  }

  public static PrescriptionDetailsWebServiceAdapter_Factory create(
      Provider<PharmacyApi> apiProvider) {
    return new PrescriptionDetailsWebServiceAdapter_Factory(apiProvider);
  }

  public static PrescriptionDetailsWebServiceAdapter newInstance(PharmacyApi api) {
    return new PrescriptionDetailsWebServiceAdapter(api);
  }
}
