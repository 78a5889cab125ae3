/*
 * Supplies the cart menu ProtoItem from NavigationMenuItemsModule to a Dagger graph. get() hands
 * the stored module to the static provideCart, which does the actual call.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideCartFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideCartFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideCart(module);
  }

  public static NavigationMenuItemsModule_ProvideCartFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideCartFactory(module);
  }

  public static NavigationMenu.ProtoItem provideCart(NavigationMenuItemsModule module) {
    // Nothing is cached, so every call runs the module again, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCart());
  }
}
