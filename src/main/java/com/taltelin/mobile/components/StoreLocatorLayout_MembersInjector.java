/*
 * Dagger members injector that fills StoreLocatorLayout's storeLocatorService field from a
 * provider. injectMembers fetches one value per call and passes it to the static setter, which
 * writes the package-private field directly.
 */
package com.taltelin.mobile.components;

import com.taltelin.mobile.storelocator.service.ws.StoreLocatorWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreLocatorLayout_MembersInjector implements MembersInjector<StoreLocatorLayout> {
  private final Provider<StoreLocatorWebServiceAdapter> storeLocatorServiceProvider;

  public StoreLocatorLayout_MembersInjector(
      Provider<StoreLocatorWebServiceAdapter> storeLocatorServiceProvider) {
    this.storeLocatorServiceProvider = storeLocatorServiceProvider;
  }

  public static MembersInjector<StoreLocatorLayout> create(
      Provider<StoreLocatorWebServiceAdapter> storeLocatorServiceProvider) {
    return new StoreLocatorLayout_MembersInjector(storeLocatorServiceProvider);
  }

  @Override
  public void injectMembers(StoreLocatorLayout instance) {
    // Calls get on the provider for each injection, so whether layouts share one adapter depends
    // on how it is bound.
    injectStoreLocatorService(instance, storeLocatorServiceProvider.get());
  }

  /**
   * Records which field this method fills.
   */
  @InjectedFieldSignature("com.taltelin.mobile.components.StoreLocatorLayout.storeLocatorService")
  public static void injectStoreLocatorService(
      StoreLocatorLayout instance, StoreLocatorWebServiceAdapter storeLocatorService) {
    instance.storeLocatorService = storeLocatorService;
  }
}
