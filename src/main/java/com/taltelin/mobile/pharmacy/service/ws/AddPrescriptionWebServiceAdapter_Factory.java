/*
 * Lets Dagger build AddPrescriptionWebServiceAdapter: get() asks the PharmacyApi provider for an
 * api and passes it to the constructor through newInstance, giving a new adapter on every call.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPrescriptionWebServiceAdapter_Factory
    implements Factory<AddPrescriptionWebServiceAdapter> {
  private final Provider<PharmacyApi> apiProvider;

  public AddPrescriptionWebServiceAdapter_Factory(Provider<PharmacyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Any sharing of adapters comes from how the binding is scoped, not from this factory.
   */
  @Override
  public AddPrescriptionWebServiceAdapter get() {
    return newInstance(this.apiProvider.get());
  }

  public static AddPrescriptionWebServiceAdapter_Factory create(Provider<PharmacyApi> apiProvider) {
    return new AddPrescriptionWebServiceAdapter_Factory(apiProvider);
  }

  /** Proxies {@link AddPrescriptionWebServiceAdapter#AddPrescriptionWebServiceAdapter}. */
  public static AddPrescriptionWebServiceAdapter newInstance(PharmacyApi api) {
    return new AddPrescriptionWebServiceAdapter(api);
  }
}
