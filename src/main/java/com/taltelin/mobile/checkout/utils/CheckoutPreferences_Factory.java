/*
 * Supplies CheckoutPreferences to dependency injection: get() asks the stored provider for a
 * TaltelinContext and hands it to newInstance, which calls the injectable constructor.
 */
package com.taltelin.mobile.checkout.utils;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CheckoutPreferences from the provided TaltelinContext on every get();
 * it does no caching.
 */
public final class CheckoutPreferences_Factory implements Factory<CheckoutPreferences> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  public CheckoutPreferences_Factory(Provider<TaltelinContext> taltelinContextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public CheckoutPreferences get() {
    // The provider is queried again on each call, so each result is built from whatever context
    // the provider returns at that moment.
    return newInstance(taltelinContextProvider.get());
  }

  public static CheckoutPreferences_Factory create(
      Provider<TaltelinContext> taltelinContextProvider) {
    return new CheckoutPreferences_Factory(taltelinContextProvider);
  }

  public static CheckoutPreferences newInstance(TaltelinContext taltelinContext) {
    return new CheckoutPreferences(taltelinContext);
  }
}
