/*
 * Dagger factory for PatientNotificationsWebServiceAdapter. create wraps a PharmacyApi provider.
 * Each get call takes a PharmacyApi from that provider and hands it to newInstance, which runs the
 * adapter's constructor. Code that already holds an API instance can call newInstance directly.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientNotificationsWebServiceAdapter_Factory implements
        Factory<PatientNotificationsWebServiceAdapter> {
  private final Provider<PharmacyApi> apiProvider;

  public PatientNotificationsWebServiceAdapter_Factory(Provider<PharmacyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PatientNotificationsWebServiceAdapter get() {
    return newInstance(apiProvider.get());
  }

  public static PatientNotificationsWebServiceAdapter_Factory create(
      Provider<PharmacyApi> apiProvider) {
    return new PatientNotificationsWebServiceAdapter_Factory(apiProvider);
  }

  public static PatientNotificationsWebServiceAdapter newInstance(PharmacyApi api) {
    return new PatientNotificationsWebServiceAdapter(api);
  }
}
