/*
 * Produces the Home drawer item. get() passes the stored module to provideHome, which calls the
 * module's no-argument method and null-checks what it returns.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Home entry of the navigation drawer, from module.provideHome.
 */
public final class NavigationMenuItemsModule_ProvideHomeFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideHomeFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * Each call reaches the module again; nothing is remembered here.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideHome(module);
  }

  public static NavigationMenuItemsModule_ProvideHomeFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideHomeFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException.
   */
  public static NavigationMenu.ProtoItem provideHome(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideHome());
  }
}
