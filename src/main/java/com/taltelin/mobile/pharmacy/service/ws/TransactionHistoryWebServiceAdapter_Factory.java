/*
 * Dagger factory for TransactionHistoryWebServiceAdapter. create stores a PharmacyApi provider,
 * and each get call takes an API from it and builds the adapter through newInstance, which callers
 * may also use directly.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryWebServiceAdapter_Factory implements
        Factory<TransactionHistoryWebServiceAdapter> {
  private final Provider<PharmacyApi> apiProvider;

  public TransactionHistoryWebServiceAdapter_Factory(Provider<PharmacyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TransactionHistoryWebServiceAdapter get() {
    return newInstance(apiProvider.get());
  }

  public static TransactionHistoryWebServiceAdapter_Factory create(Provider<PharmacyApi> apiProvider) {
    return new TransactionHistoryWebServiceAdapter_Factory(apiProvider);
  }

  public static TransactionHistoryWebServiceAdapter newInstance(PharmacyApi api) {
    return new TransactionHistoryWebServiceAdapter(api);
  }
}
