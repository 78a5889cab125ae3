/*
 * Supplies the contact-us menu ProtoItem from NavigationMenuItemsModule to a Dagger graph. With no
 * providers, get() passes the module it holds to the static provideContactUs.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideContactUsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideContactUsFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideContactUs(module);
  }

  public static NavigationMenuItemsModule_ProvideContactUsFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideContactUsFactory(module);
  }

  public static NavigationMenu.ProtoItem provideContactUs(NavigationMenuItemsModule module) {
    // Each call re-invokes the module, and checkNotNullFromProvides raises NullPointerException on
    // a null result.
    return Preconditions.checkNotNullFromProvides(module.provideContactUs());
  }
}
