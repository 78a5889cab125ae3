/*
 * Creates CancelOrderWebServiceAdapter instances for Dagger from a TaltelinContext provider and a
 * CheckoutService provider. The create method stores the two providers. The get method resolves
 * them each time and passes them to newInstance, which calls the adapter's injected constructor.
 */
package com.taltelin.mobile.checkout.cancel_order;

import com.taltelin.mobile.checkout.CheckoutService;
import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelOrderWebServiceAdapter_Factory implements Factory<CancelOrderWebServiceAdapter> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<CheckoutService> apiProvider;

  public CancelOrderWebServiceAdapter_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<CheckoutService> apiProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public CancelOrderWebServiceAdapter get() {
    // Both dependencies are fetched on every call, and every call builds a new adapter.
    return newInstance(taltelinContextProvider.get(), apiProvider.get());
  }

  public static CancelOrderWebServiceAdapter_Factory create(
      Provider<TaltelinContext> taltelinContextProvider, Provider<CheckoutService> apiProvider) {
    return new CancelOrderWebServiceAdapter_Factory(taltelinContextProvider, apiProvider);
  }

  public static CancelOrderWebServiceAdapter newInstance(TaltelinContext taltelinContext,
      CheckoutService api) {
    return new CancelOrderWebServiceAdapter(taltelinContext, api);
  }
}
