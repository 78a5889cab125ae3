/*
 * Supplies the app-feedback menu ProtoItem from NavigationMenuItemsModule to a Dagger graph. It
 * needs only the module, which get() passes straight to the static provideAppFeedBack.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideAppFeedBackFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideAppFeedBackFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideAppFeedBack(module);
  }

  public static NavigationMenuItemsModule_ProvideAppFeedBackFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideAppFeedBackFactory(module);
  }

  public static NavigationMenu.ProtoItem provideAppFeedBack(NavigationMenuItemsModule module) {
    // No caching happens here, so each call asks the module again, and a null answer ends in
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAppFeedBack());
  }
}
