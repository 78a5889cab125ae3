/*
 * Supplies the Lists drawer item. get() forwards the stored module to provideLists, which calls
 * the module's no-argument method and rejects a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Lists entry of the navigation drawer, from module.provideLists.
 */
public final class NavigationMenuItemsModule_ProvideListsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideListsFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * There are no dependencies and no caching, so each call asks the module anew.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideLists(module);
  }

  public static NavigationMenuItemsModule_ProvideListsFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideListsFactory(module);
  }

  /**
   * Throws a NullPointerException on a null module result.
   */
  public static NavigationMenu.ProtoItem provideLists(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLists());
  }
}
