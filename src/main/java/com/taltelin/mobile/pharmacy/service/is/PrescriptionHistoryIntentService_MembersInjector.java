/*
 * Sets the web service adapter field of a PrescriptionHistoryIntentService for Dagger's member
 * injection. injectMembers asks the provider given at creation for one adapter per call, and the
 * static setter writes it straight into the service's package-private field.
 */
package com.taltelin.mobile.pharmacy.service.is;

import com.taltelin.mobile.pharmacy.service.ws.TransactionHistoryWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrescriptionHistoryIntentService_MembersInjector
    implements MembersInjector<PrescriptionHistoryIntentService> {
  private final Provider<TransactionHistoryWebServiceAdapter> webServiceAdapterProvider;

  public PrescriptionHistoryIntentService_MembersInjector(
      Provider<TransactionHistoryWebServiceAdapter> webServiceAdapterProvider) {
    this.webServiceAdapterProvider = webServiceAdapterProvider;
  }

  public static MembersInjector<PrescriptionHistoryIntentService> create(
      Provider<TransactionHistoryWebServiceAdapter> webServiceAdapterProvider) {
    return new PrescriptionHistoryIntentService_MembersInjector(webServiceAdapterProvider);
  }

  /**
   * The provider is called once per injected instance, so whether services share one adapter
   * depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(PrescriptionHistoryIntentService instance) {
    injectWebServiceAdapter(instance, webServiceAdapterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.is.PrescriptionHistoryIntentService.webServiceAdapter")
  public static void injectWebServiceAdapter(
      PrescriptionHistoryIntentService instance,
      TransactionHistoryWebServiceAdapter webServiceAdapter) {
    instance.webServiceAdapter = webServiceAdapter;
  }
}
