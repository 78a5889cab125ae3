/*
 * Supplies a drawer item by forwarding the stored module from get() to the static helper. The
 * helper calls the module's no-argument method and rejects a null result before returning it.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the GoogleAssistanceLink entry of the navigation drawer, from module.provideGoogleAssistanceLink.
 */
public final class NavigationMenuItemsModule_ProvideGoogleAssistanceLinkFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideGoogleAssistanceLinkFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * The module method is invoked on every call; this class holds no result.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideGoogleAssistanceLink(module);
  }

  public static NavigationMenuItemsModule_ProvideGoogleAssistanceLinkFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideGoogleAssistanceLinkFactory(module);
  }

  /**
   * Throws a NullPointerException if the module hands back null.
   */
  public static NavigationMenu.ProtoItem provideGoogleAssistanceLink(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleAssistanceLink());
  }
}
