/*
 * Supplies the family-of-stores menu ProtoItem from NavigationMenuItemsModule to a Dagger graph.
 * It holds just the module, which get() passes to the static provideFamilyOfStores.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideFamilyOfStoresFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideFamilyOfStoresFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideFamilyOfStores(module);
  }

  public static NavigationMenuItemsModule_ProvideFamilyOfStoresFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideFamilyOfStoresFactory(module);
  }

  public static NavigationMenu.ProtoItem provideFamilyOfStores(NavigationMenuItemsModule module) {
    // There is no caching at this level, so each call invokes the module, and null is rejected
    // with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFamilyOfStores());
  }
}
