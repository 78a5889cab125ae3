/*
 * Yields the gift card drawer item. get() hands the stored module to provideGiftCard, which calls
 * the module's no-argument method and null-checks the result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the GiftCard entry of the navigation drawer, from module.provideGiftCard.
 */
public final class NavigationMenuItemsModule_ProvideGiftCardFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideGiftCardFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * No caching and no other inputs, so each call reaches the module directly.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideGiftCard(module);
  }

  public static NavigationMenuItemsModule_ProvideGiftCardFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideGiftCardFactory(module);
  }

  /**
   * A null return becomes a NullPointerException here.
   */
  public static NavigationMenu.ProtoItem provideGiftCard(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGiftCard());
  }
}
