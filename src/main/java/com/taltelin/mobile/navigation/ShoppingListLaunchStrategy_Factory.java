/*
 * Supplies ShoppingListLaunchStrategy objects by combining a Context, the SelectedNavigationItem
 * and a ShoppingListNavigationController. The providers are captured when the factory is created
 * and are resolved only inside get(), which hands the three values to newInstance. Code that
 * already holds these dependencies can call newInstance directly.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.shoppinglist.navigator.ShoppingListNavigationController;
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListLaunchStrategy_Factory
    implements Factory<ShoppingListLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<SelectedNavigationItem> selectedNavigationItemProvider;

  /**
   * Holds the provider of the ShoppingListNavigationController, whose value becomes the strategy's
   * third constructor argument.
   */
  private final Provider<ShoppingListNavigationController> navControllerProvider;

  public ShoppingListLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider,
      Provider<ShoppingListNavigationController> navControllerProvider) {
    this.contextProvider = contextProvider;
    this.selectedNavigationItemProvider = selectedNavigationItemProvider;
    this.navControllerProvider = navControllerProvider;
  }

  @Override
  public ShoppingListLaunchStrategy get() {
    // Each call resolves the providers afresh and returns a new strategy, since nothing is
    // memoized here.
    return newInstance(contextProvider.get(), selectedNavigationItemProvider.get(),
        navControllerProvider.get());
  }

  public static ShoppingListLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider,
      Provider<ShoppingListNavigationController> navControllerProvider) {
    return new ShoppingListLaunchStrategy_Factory(contextProvider, selectedNavigationItemProvider,
        navControllerProvider);
  }

  public static ShoppingListLaunchStrategy newInstance(Context context,
      SelectedNavigationItem selectedNavigationItem,
      ShoppingListNavigationController navController) {
    return new ShoppingListLaunchStrategy(context, selectedNavigationItem, navController);
  }
}
