/*
 * Builds CheckoutUrlHelper objects for dependency injection: create() wraps a TaltelinContext
 * provider, and newInstance() builds directly from a context.
 */
package com.taltelin.mobile.checkout.utils;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutUrlHelper_Factory implements Factory<CheckoutUrlHelper> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  public CheckoutUrlHelper_Factory(Provider<TaltelinContext> taltelinContextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public CheckoutUrlHelper get() {
    // Each helper returned here starts with no payment or card URLs set, so its setters must run
    // before the matches methods that require them.
    return newInstance(taltelinContextProvider.get());
  }

  public static CheckoutUrlHelper_Factory create(
      Provider<TaltelinContext> taltelinContextProvider) {
    return new CheckoutUrlHelper_Factory(taltelinContextProvider);
  }

  public static CheckoutUrlHelper newInstance(TaltelinContext taltelinContext) {
    return new CheckoutUrlHelper(taltelinContext);
  }
}
