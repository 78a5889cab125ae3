/*
 * Supplies the purchases drawer item. get() hands the stored module to provideMypurchases, which
 * calls the module's no-argument method and null-checks what comes back.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Mypurchases entry of the navigation drawer, from module.provideMypurchases.
 */
public final class NavigationMenuItemsModule_ProvideMypurchasesFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideMypurchasesFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * There are no inputs to resolve and no caching, so the module is consulted on every call.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideMypurchases(module);
  }

  public static NavigationMenuItemsModule_ProvideMypurchasesFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideMypurchasesFactory(module);
  }

  /**
   * A null return from the module surfaces here as a NullPointerException.
   */
  public static NavigationMenu.ProtoItem provideMypurchases(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMypurchases());
  }
}
