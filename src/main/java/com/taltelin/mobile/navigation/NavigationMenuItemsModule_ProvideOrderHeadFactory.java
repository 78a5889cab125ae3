/*
 * Supplies one drawer item. get() hands the stored module to provideOrderHead, which invokes the
 * module's no-argument method and rejects a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the OrderHead entry of the navigation drawer, from module.provideOrderHead.
 */
public final class NavigationMenuItemsModule_ProvideOrderHeadFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideOrderHeadFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * No dependencies and no caching, so each call asks the module again.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideOrderHead(module);
  }

  public static NavigationMenuItemsModule_ProvideOrderHeadFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideOrderHeadFactory(module);
  }

  /**
   * If the module returns null, this throws a NullPointerException.
   */
  public static NavigationMenu.ProtoItem provideOrderHead(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOrderHead());
  }
}
