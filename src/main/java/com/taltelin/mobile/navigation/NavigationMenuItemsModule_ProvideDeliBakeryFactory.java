/*
 * Supplies the deli-bakery menu ProtoItem from NavigationMenuItemsModule to a Dagger graph. get()
 * calls the static provideDeliBakery with the module captured by the constructor.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideDeliBakeryFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideDeliBakeryFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideDeliBakery(module);
  }

  public static NavigationMenuItemsModule_ProvideDeliBakeryFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideDeliBakeryFactory(module);
  }

  public static NavigationMenu.ProtoItem provideDeliBakery(NavigationMenuItemsModule module) {
    // Every call reaches the module again, and a null result stops here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDeliBakery());
  }
}
