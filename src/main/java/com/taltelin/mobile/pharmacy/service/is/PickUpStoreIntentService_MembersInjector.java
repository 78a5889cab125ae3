/*
 * Copies a PickUpStoreWebServiceAdapter into a service's package-visible
 * pickUpStoreWebServiceAdapter field. create wraps a provider. injectMembers fetches an adapter
 * from that provider on every call and passes it to the static injectPickUpStoreWebServiceAdapter,
 * which performs the bare field assignment. The static method can also be used on its own with any
 * adapter instance.
 */
package com.taltelin.mobile.pharmacy.service.is;

import com.taltelin.mobile.pharmacy.service.ws.PickUpStoreWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PickUpStoreIntentService_MembersInjector implements MembersInjector<PickUpStoreIntentService> {
  private final Provider<PickUpStoreWebServiceAdapter> pickUpStoreWebServiceAdapterProvider;

  public PickUpStoreIntentService_MembersInjector(
      Provider<PickUpStoreWebServiceAdapter> pickUpStoreWebServiceAdapterProvider) {
    this.pickUpStoreWebServiceAdapterProvider = pickUpStoreWebServiceAdapterProvider;
  }

  public static MembersInjector<PickUpStoreIntentService> create(
      Provider<PickUpStoreWebServiceAdapter> pickUpStoreWebServiceAdapterProvider) {
    return new PickUpStoreIntentService_MembersInjector(pickUpStoreWebServiceAdapterProvider);}

  @Override
  public void injectMembers(PickUpStoreIntentService instance) {
    // The provider decides whether successive service instances receive the same adapter or a new
    // one.
    injectPickUpStoreWebServiceAdapter(instance, pickUpStoreWebServiceAdapterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.is.PickUpStoreIntentService.pickUpStoreWebServiceAdapter")
  public static void injectPickUpStoreWebServiceAdapter(PickUpStoreIntentService instance,
      PickUpStoreWebServiceAdapter pickUpStoreWebServiceAdapter) {
    instance.pickUpStoreWebServiceAdapter = pickUpStoreWebServiceAdapter;
  }
}
