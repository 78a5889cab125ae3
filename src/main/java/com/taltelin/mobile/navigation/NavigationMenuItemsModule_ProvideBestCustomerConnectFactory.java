/*
 * Supplies the menu ProtoItem from NavigationMenuItemsModule.provideBestCustomerConnect to a
 * Dagger graph. Unlike the NavItem factory with the same suffix, it takes no providers, and get()
 * only forwards the module to the static method.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideBestCustomerConnectFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideBestCustomerConnectFactory(
      NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideBestCustomerConnect(module);
  }

  public static NavigationMenuItemsModule_ProvideBestCustomerConnectFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideBestCustomerConnectFactory(module);
  }

  public static NavigationMenu.ProtoItem provideBestCustomerConnect(NavigationMenuItemsModule module) {
    // The module is asked on every call, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBestCustomerConnect());
  }
}
