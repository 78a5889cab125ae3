/*
 * Fills the pickUpStoreWebServiceAdapter field of FindSimilarPickUpLocations for Dagger.
 * injectMembers pulls one adapter from the stored provider per call and writes it through the
 * static setter, which the factory also calls directly after construction.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FindSimilarPickUpLocations_MembersInjector
    implements MembersInjector<FindSimilarPickUpLocations> {
  private final Provider<PickUpStoreWebServiceAdapter> pickUpStoreWebServiceAdapterProvider;

  public FindSimilarPickUpLocations_MembersInjector(
      Provider<PickUpStoreWebServiceAdapter> pickUpStoreWebServiceAdapterProvider) {
    this.pickUpStoreWebServiceAdapterProvider = pickUpStoreWebServiceAdapterProvider;
  }

  public static MembersInjector<FindSimilarPickUpLocations> create(
      Provider<PickUpStoreWebServiceAdapter> pickUpStoreWebServiceAdapterProvider) {
    return new FindSimilarPickUpLocations_MembersInjector(pickUpStoreWebServiceAdapterProvider);
  }

  @Override
  public void injectMembers(FindSimilarPickUpLocations instance) {
    injectPickUpStoreWebServiceAdapter(instance, pickUpStoreWebServiceAdapterProvider.get());
  }

  /**
   * The setter assigns the package-private field directly, replacing any adapter already there;
   * the annotation records which field it targets.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.ws.FindSimilarPickUpLocations.pickUpStoreWebServiceAdapter")
  public static void injectPickUpStoreWebServiceAdapter(
      FindSimilarPickUpLocations instance,
      PickUpStoreWebServiceAdapter pickUpStoreWebServiceAdapter) {
    instance.pickUpStoreWebServiceAdapter = pickUpStoreWebServiceAdapter;
  }
}
