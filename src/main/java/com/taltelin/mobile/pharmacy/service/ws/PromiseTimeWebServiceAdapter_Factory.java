/*
 * Dagger factory for PromiseTimeWebServiceAdapter. create only stores the provider. Each get call
 * takes a PharmacyApi from it and passes it to newInstance, which constructs the adapter.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromiseTimeWebServiceAdapter_Factory implements
        Factory<PromiseTimeWebServiceAdapter> {
  private final Provider<PharmacyApi> apiProvider;

  public PromiseTimeWebServiceAdapter_Factory(Provider<PharmacyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PromiseTimeWebServiceAdapter get() {
    return newInstance(apiProvider.get());
  }

  public static PromiseTimeWebServiceAdapter_Factory create(Provider<PharmacyApi> apiProvider) {
    return new PromiseTimeWebServiceAdapter_Factory(apiProvider);
  }

  public static PromiseTimeWebServiceAdapter newInstance(PharmacyApi api) {
    return new PromiseTimeWebServiceAdapter(api);
  }
}
