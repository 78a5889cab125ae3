/*
 * Creates CancelOrder instances for Dagger from a single provider of CancelOrderWebServiceAdapter.
 * The create method builds the factory, and get resolves the provider and forwards it to
 * newInstance.
 */
package com.taltelin.mobile.checkout.cancel_order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelOrder_Factory implements Factory<CancelOrder> {
  private final Provider<CancelOrderWebServiceAdapter> cancelOrderWebServiceAdapterProvider;

  public CancelOrder_Factory(
      Provider<CancelOrderWebServiceAdapter> cancelOrderWebServiceAdapterProvider) {
    this.cancelOrderWebServiceAdapterProvider = cancelOrderWebServiceAdapterProvider;
  }

  @Override
  public CancelOrder get() {
    // The adapter provider is queried on every call, and each call yields a separate CancelOrder
    // with its own receiver state.
    return newInstance(cancelOrderWebServiceAdapterProvider.get());
  }

  public static CancelOrder_Factory create(
      Provider<CancelOrderWebServiceAdapter> cancelOrderWebServiceAdapterProvider) {
    return new CancelOrder_Factory(cancelOrderWebServiceAdapterProvider);
  }

  public static CancelOrder newInstance(
      CancelOrderWebServiceAdapter cancelOrderWebServiceAdapter) {
    return new CancelOrder(cancelOrderWebServiceAdapter);
  }
}
