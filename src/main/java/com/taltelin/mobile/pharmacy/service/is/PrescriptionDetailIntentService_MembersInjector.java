/*
 * Copies a PrescriptionDetailsWebServiceAdapter into a service's package-visible webServiceAdapter
 * field. create wraps a provider. injectMembers pulls an adapter from it each time and hands it to
 * the static injectWebServiceAdapter, which assigns the field directly. The static method can also
 * be called on its own, for example to supply a different adapter instance.
 */
package com.taltelin.mobile.pharmacy.service.is;

import com.taltelin.mobile.pharmacy.service.ws.PrescriptionDetailsWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrescriptionDetailIntentService_MembersInjector implements MembersInjector<PrescriptionDetailIntentService> {
  private final Provider<PrescriptionDetailsWebServiceAdapter> webServiceAdapterProvider;

  public PrescriptionDetailIntentService_MembersInjector(
      Provider<PrescriptionDetailsWebServiceAdapter> webServiceAdapterProvider) {
    this.webServiceAdapterProvider = webServiceAdapterProvider;
  }

  public static MembersInjector<PrescriptionDetailIntentService> create(
      Provider<PrescriptionDetailsWebServiceAdapter> webServiceAdapterProvider) {
    return new PrescriptionDetailIntentService_MembersInjector(webServiceAdapterProvider);}

  @Override
  public void injectMembers(PrescriptionDetailIntentService instance) {
    // Instance sharing across service instances depends on how the provider is scoped, not on this
    // class.
    injectWebServiceAdapter(instance, webServiceAdapterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.is.PrescriptionDetailIntentService.webServiceAdapter")
  public static void injectWebServiceAdapter(PrescriptionDetailIntentService instance,
      PrescriptionDetailsWebServiceAdapter webServiceAdapter) {
    instance.webServiceAdapter = webServiceAdapter;
  }
}
