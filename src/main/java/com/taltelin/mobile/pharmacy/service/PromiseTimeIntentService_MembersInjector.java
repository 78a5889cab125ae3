/*
 * Sets PromiseTimeIntentService's webServiceAdapter from a Provider. injectMembers pulls one
 * adapter per call and assigns it through the static injectWebServiceAdapter. That method writes
 * the package-private field, so this class has to live in the same package. create is a factory
 * that does the same as the constructor.
 */
package com.taltelin.mobile.pharmacy.service;

import com.taltelin.mobile.pharmacy.service.ws.PromiseTimeWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PromiseTimeIntentService_MembersInjector implements MembersInjector<PromiseTimeIntentService> {
  private final Provider<PromiseTimeWebServiceAdapter> webServiceAdapterProvider;

  public PromiseTimeIntentService_MembersInjector(
      Provider<PromiseTimeWebServiceAdapter> webServiceAdapterProvider) {
    this.webServiceAdapterProvider = webServiceAdapterProvider;
  }

  public static MembersInjector<PromiseTimeIntentService> create(
      Provider<PromiseTimeWebServiceAdapter> webServiceAdapterProvider) {
    return new PromiseTimeIntentService_MembersInjector(webServiceAdapterProvider);
  }

  @Override
  public void injectMembers(PromiseTimeIntentService instance) {
    // Asks the provider on every injection; whether this returns a shared adapter depends on the
    // provider.
    injectWebServiceAdapter(instance, webServiceAdapterProvider.get());
  }

  /**
   * Records the fully qualified field this method assigns, so a rename of the field needs a
   * matching change here.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.PromiseTimeIntentService.webServiceAdapter")
  public static void injectWebServiceAdapter(PromiseTimeIntentService instance,
      PromiseTimeWebServiceAdapter webServiceAdapter) {
    instance.webServiceAdapter = webServiceAdapter;
  }
}
