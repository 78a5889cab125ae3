/*
 * Supplies one NavigationMenu.ProtoItem for the drawer. get() forwards the stored module to the
 * static helper, which calls the module's matching no-argument method and null-checks the result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the FredMeyerJewelers entry of the navigation drawer, from module.provideFredMeyerJewelers.
 */
public final class NavigationMenuItemsModule_ProvideFredMeyerJewelersFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideFredMeyerJewelersFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * There are no dependencies to resolve and nothing is cached, so the module method runs on every
   * call.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideFredMeyerJewelers(module);
  }

  public static NavigationMenuItemsModule_ProvideFredMeyerJewelersFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideFredMeyerJewelersFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static NavigationMenu.ProtoItem provideFredMeyerJewelers(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFredMeyerJewelers());
  }
}
