/*
 * Sets the service's webServiceAdapter field from a Provider. injectMembers asks the provider for
 * an adapter on each call and hands it to the static injectWebServiceAdapter. That method writes
 * the package-private field directly, so this class has to stay in the service's package. create
 * is a static factory that does the same as the constructor.
 */
package com.taltelin.mobile.pharmacy.service;

import com.taltelin.mobile.pharmacy.service.ws.AddPrescriptionWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddPrescriptionIntentService_MembersInjector implements MembersInjector<AddPrescriptionIntentService> {
  private final Provider<AddPrescriptionWebServiceAdapter> webServiceAdapterProvider;

  public AddPrescriptionIntentService_MembersInjector(
      Provider<AddPrescriptionWebServiceAdapter> webServiceAdapterProvider) {
    this.webServiceAdapterProvider = webServiceAdapterProvider;
  }

  public static MembersInjector<AddPrescriptionIntentService> create(
      Provider<AddPrescriptionWebServiceAdapter> webServiceAdapterProvider) {
    return new AddPrescriptionIntentService_MembersInjector(webServiceAdapterProvider);
  }

  @Override
  public void injectMembers(AddPrescriptionIntentService instance) {
    // Calls get on every injection; whether each call returns a new adapter depends on how the
    // provider is scoped.
    injectWebServiceAdapter(instance, webServiceAdapterProvider.get());
  }

  /**
   * The annotation names the exact field being written, so it must change if the field is renamed
   * or moved.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.AddPrescriptionIntentService.webServiceAdapter")
  public static void injectWebServiceAdapter(AddPrescriptionIntentService instance,
      AddPrescriptionWebServiceAdapter webServiceAdapter) {
    instance.webServiceAdapter = webServiceAdapter;
  }
}
