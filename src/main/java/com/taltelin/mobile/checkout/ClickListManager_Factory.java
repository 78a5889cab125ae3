/*
 * Creates ClickListManager objects for Dagger from a TaltelinContext and a
 * FulfillmentOptionCacheFactory supplied by providers. The static create method builds the
 * factory. The get method resolves both providers and forwards them to newInstance, which calls
 * the injected constructor directly.
 */
package com.taltelin.mobile.checkout;

import com.taltelin.mobile.checkout.domain.FulfillmentOptionCacheFactory;
import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClickListManager_Factory implements Factory<ClickListManager> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<FulfillmentOptionCacheFactory> fulfillmentOptionCacheFactoryProvider;

  public ClickListManager_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<FulfillmentOptionCacheFactory> fulfillmentOptionCacheFactoryProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.fulfillmentOptionCacheFactoryProvider = fulfillmentOptionCacheFactoryProvider;
  }

  @Override
  public ClickListManager get() {
    // Providers are resolved in constructor argument order, the context first and the cache
    // factory second, and every call builds a new ClickListManager.
    return newInstance(taltelinContextProvider.get(), fulfillmentOptionCacheFactoryProvider.get());
  }

  public static ClickListManager_Factory create(Provider<TaltelinContext> taltelinContextProvider,
      Provider<FulfillmentOptionCacheFactory> fulfillmentOptionCacheFactoryProvider) {
    return new ClickListManager_Factory(taltelinContextProvider, fulfillmentOptionCacheFactoryProvider);
  }

  public static ClickListManager newInstance(TaltelinContext taltelinContext,
      FulfillmentOptionCacheFactory fulfillmentOptionCacheFactory) {
    return new ClickListManager(taltelinContext, fulfillmentOptionCacheFactory);
  }
}
