/*
 * Dagger factory for the ShoppingListApi binding. Each get() takes a Retrofit from its provider
 * and passes it to the module's companion method. Nothing here caches the result, so every get()
 * builds a new api.
 */
package com.taltelin.mobile.shoppinglist.di;

import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ShoppingListModule_Companion_ProvideShoppingListApiFactory implements Factory<ShoppingListApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ShoppingListModule_Companion_ProvideShoppingListApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShoppingListApi get() {
    return provideShoppingListApi(retrofitProvider.get());
  }

  public static ShoppingListModule_Companion_ProvideShoppingListApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ShoppingListModule_Companion_ProvideShoppingListApiFactory(retrofitProvider);
  }

  public static ShoppingListApi provideShoppingListApi(Retrofit retrofit) {
    // Throws when the provides method returns null, instead of injecting a null api.
    return Preconditions.checkNotNullFromProvides(ShoppingListModule.Companion.provideShoppingListApi(retrofit));
  }
}
