/*
 * Supplies ProductManager instances for Dagger. The factory keeps the module and four providers.
 * Each get call pulls a Context, CartHelper, LAFSelectors and ShoppingListItemActionHelper from
 * those providers and hands them to the module's provideAddProduct. The static provideAddProduct
 * lets callers take the same path with ready values, and it rejects a null result.
 */
package com.taltelin.mobile.productcatalog.addproduct.config;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProductModule_ProvideAddProductFactory implements Factory<ProductManager> {
  private final AddProductModule module;

  // Every provider is asked again on each get call. Whether dependencies are shared therefore
  // depends on how those providers are scoped.
  private final Provider<Context> contextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider;

  public AddProductModule_ProvideAddProductFactory(AddProductModule module,
      Provider<Context> contextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.shoppingListItemActionHelperProvider = shoppingListItemActionHelperProvider;
  }

  @Override
  public ProductManager get() {
    // Nothing is cached here. Two get calls invoke the module method twice and may return two
    // distinct ProductManager objects.
    return provideAddProduct(module, contextProvider.get(), cartHelperProvider.get(), lafSelectorsProvider.get(), shoppingListItemActionHelperProvider.get());
  }

  // Static counterpart of the constructor, with the same argument order.
  public static AddProductModule_ProvideAddProductFactory create(AddProductModule module,
      Provider<Context> contextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider) {
    return new AddProductModule_ProvideAddProductFactory(module, contextProvider, cartHelperProvider, lafSelectorsProvider, shoppingListItemActionHelperProvider);
  }

  public static ProductManager provideAddProduct(AddProductModule instance, Context context,
      CartHelper cartHelper, LAFSelectors lafSelectors,
      ShoppingListItemActionHelper shoppingListItemActionHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // neither this method nor get ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddProduct(context, cartHelper, lafSelectors, shoppingListItemActionHelper));
  }
}
