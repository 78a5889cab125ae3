/*
 * Hands Dagger a NavigationMenu.ProtoItem by calling the module's provideSettings on each get; the
 * factory stores only the module, never an item. The static create and provideSettings let callers
 * build the factory or fetch the item directly.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Settings entry of the navigation drawer, from module.provideSettings.
 */
public final class NavigationMenuItemsModule_ProvideSettingsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideSettingsFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideSettings(module);
  }

  public static NavigationMenuItemsModule_ProvideSettingsFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideSettingsFactory(module);
  }

  public static NavigationMenu.ProtoItem provideSettings(NavigationMenuItemsModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideSettings());
  }
}
