/*
 * Produces the fuel locator drawer item. get() passes the stored module to provideFuelLocator,
 * which invokes the module's no-argument method and rejects a null return.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the FuelLocator entry of the navigation drawer, from module.provideFuelLocator.
 */
public final class NavigationMenuItemsModule_ProvideFuelLocatorFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideFuelLocatorFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * Nothing is kept between calls; each get() asks the module again.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideFuelLocator(module);
  }

  public static NavigationMenuItemsModule_ProvideFuelLocatorFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideFuelLocatorFactory(module);
  }

  /**
   * A null from the module surfaces here as a NullPointerException.
   */
  public static NavigationMenu.ProtoItem provideFuelLocator(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFuelLocator());
  }
}
