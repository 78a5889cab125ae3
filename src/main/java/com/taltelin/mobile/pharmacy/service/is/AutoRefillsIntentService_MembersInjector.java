/*
 * Fills the injected web service adapter field of an AutoRefillsIntentService from a Provider,
 * asking the provider for an adapter on each injectMembers call.
 */
package com.taltelin.mobile.pharmacy.service.is;

import com.taltelin.mobile.pharmacy.service.ws.AutoRefillsWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AutoRefillsIntentService_MembersInjector implements MembersInjector<AutoRefillsIntentService> {
  private final Provider<AutoRefillsWebServiceAdapter> webServiceAdapterProvider;

  public AutoRefillsIntentService_MembersInjector(
      Provider<AutoRefillsWebServiceAdapter> webServiceAdapterProvider) {
    this.webServiceAdapterProvider = webServiceAdapterProvider;
  }

  public static MembersInjector<AutoRefillsIntentService> create(
      Provider<AutoRefillsWebServiceAdapter> webServiceAdapterProvider) {
    return new AutoRefillsIntentService_MembersInjector(webServiceAdapterProvider);
  }

  @Override
  public void injectMembers(AutoRefillsIntentService instance) {
    // get() is called once per injection, so whether services share one adapter depends on how the
    // provider's binding is scoped.
    injectWebServiceAdapter(instance, webServiceAdapterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.is.AutoRefillsIntentService.webServiceAdapter")
  public static void injectWebServiceAdapter(AutoRefillsIntentService instance,
      AutoRefillsWebServiceAdapter webServiceAdapter) {
    // Writes the package-private field directly, which only works because this class is in the
    // same package as the service.
    instance.webServiceAdapter = webServiceAdapter;
  }
}
