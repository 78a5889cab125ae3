/*
 * Hands Dagger a NavigationMenu.ProtoItem by calling the module's provideRewards on each get; the
 * factory keeps no item of its own. The static create and provideRewards let callers build the
 * factory or fetch the item without holding an instance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Rewards entry of the navigation drawer, from module.provideRewards.
 */
public final class NavigationMenuItemsModule_ProvideRewardsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideRewardsFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideRewards(module);
  }

  public static NavigationMenuItemsModule_ProvideRewardsFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideRewardsFactory(module);
  }

  public static NavigationMenu.ProtoItem provideRewards(NavigationMenuItemsModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideRewards());
  }
}
