/*
 * Supplies ShoppinglistWebServiceAdapter for Dagger. get takes a Context and a ShoppingListApi
 * from the stored Providers and passes them to newInstance, which calls the adapter's constructor.
 * create builds the factory from the two Providers.
 */
package com.taltelin.mobile.shoppinglist.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ShoppinglistWebServiceAdapter_Factory implements Factory<ShoppinglistWebServiceAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingListApi> shoppingListApiProvider;

  public ShoppinglistWebServiceAdapter_Factory(Provider<Context> contextProvider,
      Provider<ShoppingListApi> shoppingListApiProvider) {
    this.contextProvider = contextProvider;
    this.shoppingListApiProvider = shoppingListApiProvider;
  }

  @Override
  public ShoppinglistWebServiceAdapter get() {
    // The Providers are resolved on each call and no adapter is cached here, so each get returns a
    // newly constructed adapter.
    return newInstance(contextProvider.get(), shoppingListApiProvider.get());
  }

  public static ShoppinglistWebServiceAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ShoppingListApi> shoppingListApiProvider) {
    return new ShoppinglistWebServiceAdapter_Factory(contextProvider, shoppingListApiProvider);
  }

  public static ShoppinglistWebServiceAdapter newInstance(Context context,
      ShoppingListApi shoppingListApi) {
    return new ShoppinglistWebServiceAdapter(context, shoppingListApi);
  }
}
