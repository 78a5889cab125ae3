/*
 * Builds one drawer item. get() hands the stored module to provideLittleClinic, which runs the
 * module's no-argument method and null-checks the returned ProtoItem.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the LittleClinic entry of the navigation drawer, from module.provideLittleClinic.
 */
public final class NavigationMenuItemsModule_ProvideLittleClinicFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideLittleClinicFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * The module method is called every time get() runs; no value is stored.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideLittleClinic(module);
  }

  public static NavigationMenuItemsModule_ProvideLittleClinicFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideLittleClinicFactory(module);
  }

  /**
   * If the module returns null, this throws a NullPointerException rather than passing the null
   * on.
   */
  public static NavigationMenu.ProtoItem provideLittleClinic(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLittleClinic());
  }
}
