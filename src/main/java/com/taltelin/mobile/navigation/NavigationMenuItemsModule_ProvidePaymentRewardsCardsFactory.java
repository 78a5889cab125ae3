/*
 * Yields one drawer item. get() forwards the stored module to providePaymentRewardsCards, which
 * calls the module's no-argument method and null-checks the returned ProtoItem.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the PaymentRewardsCards entry of the navigation drawer, from module.providePaymentRewardsCards.
 */
public final class NavigationMenuItemsModule_ProvidePaymentRewardsCardsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvidePaymentRewardsCardsFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * Every call reaches the module afresh; no result is kept in this class.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return providePaymentRewardsCards(module);
  }

  public static NavigationMenuItemsModule_ProvidePaymentRewardsCardsFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvidePaymentRewardsCardsFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException instead of a null item.
   */
  public static NavigationMenu.ProtoItem providePaymentRewardsCards(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentRewardsCards());
  }
}
