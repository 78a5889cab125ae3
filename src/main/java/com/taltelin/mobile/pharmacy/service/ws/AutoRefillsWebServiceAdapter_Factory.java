/*
 * Lets Dagger create AutoRefillsWebServiceAdapter instances: each get() takes one PharmacyApi from
 * the stored provider and hands it to the adapter's constructor through newInstance.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoRefillsWebServiceAdapter_Factory
    implements Factory<AutoRefillsWebServiceAdapter> {
  private final Provider<PharmacyApi> pharmacyApiProvider;

  public AutoRefillsWebServiceAdapter_Factory(Provider<PharmacyApi> pharmacyApiProvider) {
    this.pharmacyApiProvider = pharmacyApiProvider;
  }

  @Override
  public AutoRefillsWebServiceAdapter get() {
    return newInstance(this.pharmacyApiProvider.get());
  }

  /**
   * create only wraps the provider, so no PharmacyApi is requested until get() is called.
   */
  public static AutoRefillsWebServiceAdapter_Factory create(
      Provider<PharmacyApi> pharmacyApiProvider) {
    return new AutoRefillsWebServiceAdapter_Factory(pharmacyApiProvider);
  }

  /** Proxies {@link AutoRefillsWebServiceAdapter#AutoRefillsWebServiceAdapter}. */
  public static AutoRefillsWebServiceAdapter newInstance(PharmacyApi pharmacyApi) {
    return new AutoRefillsWebServiceAdapter(pharmacyApi);
  }
}
