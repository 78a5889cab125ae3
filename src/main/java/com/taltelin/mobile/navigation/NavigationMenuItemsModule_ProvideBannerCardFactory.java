/*
 * Supplies the banner-card menu ProtoItem from NavigationMenuItemsModule to a Dagger graph. get()
 * delegates to the static provideBannerCard with the module captured at construction.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideBannerCardFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideBannerCardFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideBannerCard(module);
  }

  public static NavigationMenuItemsModule_ProvideBannerCardFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideBannerCardFactory(module);
  }

  public static NavigationMenu.ProtoItem provideBannerCard(NavigationMenuItemsModule module) {
    // Each invocation re-runs the module method, and checkNotNullFromProvides throws
    // NullPointerException if that method yields null.
    return Preconditions.checkNotNullFromProvides(module.provideBannerCard());
  }
}
