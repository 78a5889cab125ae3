/*
 * Supplies CartBadgeStrategy instances from a CartHelper, a Context and LAFSelectors. get()
 * resolves the three providers in that order, which matches the constructor's parameter order, and
 * passes them to newInstance, which builds a new strategy on each call.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartBadgeStrategy_Factory implements Factory<CartBadgeStrategy> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public CartBadgeStrategy_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<Context> contextProvider, Provider<LAFSelectors> lafSelectorsProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.contextProvider = contextProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public CartBadgeStrategy get() {
    return newInstance(cartHelperProvider.get(), contextProvider.get(), lafSelectorsProvider.get());
  }

  public static CartBadgeStrategy_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<Context> contextProvider, Provider<LAFSelectors> lafSelectorsProvider) {
    return new CartBadgeStrategy_Factory(cartHelperProvider, contextProvider, lafSelectorsProvider);
  }

  /**
   * Builds the strategy from dependencies already in hand. The constructor, this method and get()
   * all rely on the same parameter order, so changing that order means updating all three
   * together.
   */
  public static CartBadgeStrategy newInstance(CartHelper cartHelper, Context context,
      LAFSelectors lafSelectors) {
    return new CartBadgeStrategy(cartHelper, context, lafSelectors);
  }
}
