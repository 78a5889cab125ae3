/*
 * Supplies the About menu ProtoItem from NavigationMenuItemsModule to a Dagger graph. Having no
 * other dependencies, get() just forwards the stored module to the static provideAbout.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideAboutFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideAboutFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideAbout(module);
  }

  public static NavigationMenuItemsModule_ProvideAboutFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideAboutFactory(module);
  }

  public static NavigationMenu.ProtoItem provideAbout(NavigationMenuItemsModule module) {
    // The module is invoked on every call, and a null result throws NullPointerException instead
    // of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideAbout());
  }
}
