/*
 * Builds the shopping list NavItem from a launch strategy and a badge strategy. get() resolves
 * both from their providers and passes them, with the stored module, to provideShoppingList, which
 * calls the module and null-checks the item.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the shopping list destination, from module.provideShoppingList with its
 * launch and badge strategies.
 */
public final class NavigationItemsModule_ProvideShoppingListFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<ShoppingListLaunchStrategy> launchStrategyProvider;

  /**
   * Resolved after the launch strategy provider in get(), following Java's left-to-right argument
   * evaluation.
   */
  private final Provider<ShoppingListBadgeStrategy> badgeStrategyProvider;

  public NavigationItemsModule_ProvideShoppingListFactory(NavigationItemsModule module,
      Provider<ShoppingListLaunchStrategy> launchStrategyProvider,
      Provider<ShoppingListBadgeStrategy> badgeStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
    this.badgeStrategyProvider = badgeStrategyProvider;
  }

  /**
   * Both strategies are looked up on every call. The order, launch first and badge second, must
   * match the parameters of the static method.
   */
  @Override
  public NavItem get() {
    return provideShoppingList(module, launchStrategyProvider.get(), badgeStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideShoppingListFactory create(
      NavigationItemsModule module,
      Provider<ShoppingListLaunchStrategy> launchStrategyProvider,
      Provider<ShoppingListBadgeStrategy> badgeStrategyProvider) {
    return new NavigationItemsModule_ProvideShoppingListFactory(module, launchStrategyProvider,
        badgeStrategyProvider);
  }

  /**
   * A null from the module raises a NullPointerException, so no caller sees a null NavItem.
   */
  public static NavItem provideShoppingList(NavigationItemsModule module,
      ShoppingListLaunchStrategy launchStrategy, ShoppingListBadgeStrategy badgeStrategy) {
    return Preconditions.checkNotNullFromProvides(
        module.provideShoppingList(launchStrategy, badgeStrategy));
  }
}
