/*
 * Supplies GooglePaymentsProvider objects to Dagger. The static create() wraps a TaltelinContext
 * provider in this factory, and get() then resolves that provider and passes the result to
 * newInstance, which calls the constructor.
 */
package com.taltelin.mobile.checkout.payment;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GooglePaymentsProvider; each get() builds a new instance with a fresh
 * TaltelinContext from the provider.
 */
public final class GooglePaymentsProvider_Factory implements Factory<GooglePaymentsProvider> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  public GooglePaymentsProvider_Factory(Provider<TaltelinContext> taltelinContextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public GooglePaymentsProvider get() {
    return newInstance(taltelinContextProvider.get());
  }

  public static GooglePaymentsProvider_Factory create(
      Provider<TaltelinContext> taltelinContextProvider) {
    return new GooglePaymentsProvider_Factory(taltelinContextProvider);
  }

  /**
   * This static path skips the provider, so callers that already hold a TaltelinContext can build
   * the object directly; get() also routes through it.
   */
  public static GooglePaymentsProvider newInstance(TaltelinContext taltelinContext) {
    return new GooglePaymentsProvider(taltelinContext);
  }
}
