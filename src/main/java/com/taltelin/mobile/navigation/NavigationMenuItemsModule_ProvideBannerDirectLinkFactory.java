/*
 * Supplies the banner direct-link menu ProtoItem from NavigationMenuItemsModule to a Dagger graph.
 * The stored module is the sole dependency, and get() routes it through the static
 * provideBannerDirectLink.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideBannerDirectLinkFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideBannerDirectLinkFactory(
      NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideBannerDirectLink(module);
  }

  public static NavigationMenuItemsModule_ProvideBannerDirectLinkFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideBannerDirectLinkFactory(module);
  }

  public static NavigationMenu.ProtoItem provideBannerDirectLink(NavigationMenuItemsModule module) {
    // A null from the module is rejected with NullPointerException, and the module method runs
    // again on each call because nothing is cached.
    return Preconditions.checkNotNullFromProvides(module.provideBannerDirectLink());
  }
}
