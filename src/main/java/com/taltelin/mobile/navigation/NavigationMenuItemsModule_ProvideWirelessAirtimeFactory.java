/*
 * Supplies the navigation menu's wireless-airtime entry by delegating to a
 * NavigationMenuItemsModule instance. get() and the static provideWirelessAirtime share one path,
 * so both apply the same null check.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideWirelessAirtimeFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideWirelessAirtimeFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideWirelessAirtime(module);
  }

  public static NavigationMenuItemsModule_ProvideWirelessAirtimeFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideWirelessAirtimeFactory(module);
  }

  public static NavigationMenu.ProtoItem provideWirelessAirtime(NavigationMenuItemsModule instance) {
    // Throws a NullPointerException if the module method returns null, so consumers never receive
    // a null ProtoItem.
    return Preconditions.checkNotNullFromProvides(instance.provideWirelessAirtime());
  }
}
