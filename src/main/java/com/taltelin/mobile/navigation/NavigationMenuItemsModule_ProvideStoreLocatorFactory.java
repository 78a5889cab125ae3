/*
 * Hands Dagger a NavigationMenu.ProtoItem by calling the module's provideStoreLocator each time
 * get runs; only the module is stored, so nothing is cached here. The static create and
 * provideStoreLocator let callers build the factory or fetch the item without an instance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the StoreLocator entry of the navigation drawer, from module.provideStoreLocator.
 */
public final class NavigationMenuItemsModule_ProvideStoreLocatorFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideStoreLocatorFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideStoreLocator(module);
  }

  public static NavigationMenuItemsModule_ProvideStoreLocatorFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideStoreLocatorFactory(module);
  }

  public static NavigationMenu.ProtoItem provideStoreLocator(NavigationMenuItemsModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideStoreLocator());
  }
}
