/*
 * Copies a PatientRecentPharmaciesWebServiceAdapter into a service's package-visible
 * webServiceAdapter field. create wraps a provider. injectMembers asks that provider for an
 * adapter each time it runs and passes it to the static injectWebServiceAdapter, which does the
 * plain assignment. The static method can also be called directly with an adapter the caller
 * already holds. The class sits in the service's package because the field is not private.
 */
package com.taltelin.mobile.pharmacy.service.is;

import com.taltelin.mobile.pharmacy.service.ws.PatientRecentPharmaciesWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PatientRecentPharmaciesIntentService_MembersInjector implements MembersInjector<PatientRecentPharmaciesIntentService> {
  private final Provider<PatientRecentPharmaciesWebServiceAdapter> webServiceAdapterProvider;

  public PatientRecentPharmaciesIntentService_MembersInjector(
      Provider<PatientRecentPharmaciesWebServiceAdapter> webServiceAdapterProvider) {
    this.webServiceAdapterProvider = webServiceAdapterProvider;
  }

  public static MembersInjector<PatientRecentPharmaciesIntentService> create(
      Provider<PatientRecentPharmaciesWebServiceAdapter> webServiceAdapterProvider) {
    return new PatientRecentPharmaciesIntentService_MembersInjector(webServiceAdapterProvider);}

  @Override
  public void injectMembers(PatientRecentPharmaciesIntentService instance) {
    // A fresh provider.get() on each call means scoping, and so whether instances share an
    // adapter, is decided by the provider.
    injectWebServiceAdapter(instance, webServiceAdapterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.is.PatientRecentPharmaciesIntentService.webServiceAdapter")
  public static void injectWebServiceAdapter(PatientRecentPharmaciesIntentService instance,
      PatientRecentPharmaciesWebServiceAdapter webServiceAdapter) {
    instance.webServiceAdapter = webServiceAdapter;
  }
}
