/*
 * Lets dependency injection obtain WebUrlJsHolder objects: create() wraps a TaltelinContext
 * provider in a factory, and newInstance() constructs one directly for callers that already hold a
 * context.
 */
package com.taltelin.mobile.checkout.utils;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new WebUrlJsHolder from the provided TaltelinContext on each get().
 */
public final class WebUrlJsHolder_Factory implements Factory<WebUrlJsHolder> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  public WebUrlJsHolder_Factory(Provider<TaltelinContext> taltelinContextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public WebUrlJsHolder get() {
    // The context is fetched from the provider per call, not when the factory is constructed.
    return newInstance(taltelinContextProvider.get());
  }

  public static WebUrlJsHolder_Factory create(
      Provider<TaltelinContext> taltelinContextProvider) {
    return new WebUrlJsHolder_Factory(taltelinContextProvider);
  }

  public static WebUrlJsHolder newInstance(TaltelinContext taltelinContext) {
    return new WebUrlJsHolder(taltelinContext);
  }
}
