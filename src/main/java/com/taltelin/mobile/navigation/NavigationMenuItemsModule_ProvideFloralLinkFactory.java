/*
 * Supplies the floral-link menu ProtoItem from NavigationMenuItemsModule to a Dagger graph. get()
 * delegates to the static provideFloralLink using the module stored at construction.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideFloralLinkFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideFloralLinkFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideFloralLink(module);
  }

  public static NavigationMenuItemsModule_ProvideFloralLinkFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideFloralLinkFactory(module);
  }

  public static NavigationMenu.ProtoItem provideFloralLink(NavigationMenuItemsModule module) {
    // The module method runs on every call, and if it returns null, checkNotNullFromProvides
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFloralLink());
  }
}
