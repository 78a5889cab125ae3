/*
 * Supplies EasyFillWebServiceAdapter to Dagger. Inside get() it pulls a PharmacyApi from its
 * provider and builds a new adapter with it through newInstance.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasyFillWebServiceAdapter_Factory
    implements Factory<EasyFillWebServiceAdapter> {
  private final Provider<PharmacyApi> pharmacyApiProvider;

  public EasyFillWebServiceAdapter_Factory(Provider<PharmacyApi> pharmacyApiProvider) {
    this.pharmacyApiProvider = pharmacyApiProvider;
  }

  @Override
  public EasyFillWebServiceAdapter get() {
    return newInstance(this.pharmacyApiProvider.get());
  }

  /**
   * Building the factory does not touch the provider; the PharmacyApi is resolved lazily, once per
   * get() call.
   */
  public static EasyFillWebServiceAdapter_Factory create(
      Provider<PharmacyApi> pharmacyApiProvider) {
    return new EasyFillWebServiceAdapter_Factory(pharmacyApiProvider);
  }

  /** Proxies {@link EasyFillWebServiceAdapter#EasyFillWebServiceAdapter}. */
  public static EasyFillWebServiceAdapter newInstance(PharmacyApi pharmacyApi) {
    return new EasyFillWebServiceAdapter(pharmacyApi);
  }
}
