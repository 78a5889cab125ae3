/*
 * Produces the prescriptions drawer item. get() passes the stored module to providePrescriptions,
 * which runs the module's no-argument method and rejects null.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Prescriptions entry of the navigation drawer, from module.providePrescriptions.
 */
public final class NavigationMenuItemsModule_ProvidePrescriptionsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvidePrescriptionsFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * Nothing is stored between calls, so each call invokes the module method again.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return providePrescriptions(module);
  }

  public static NavigationMenuItemsModule_ProvidePrescriptionsFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvidePrescriptionsFactory(module);
  }

  /**
   * Throws a NullPointerException when the module hands back null.
   */
  public static NavigationMenu.ProtoItem providePrescriptions(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePrescriptions());
  }
}
