/*
 * Hands Dagger a NavigationMenu.ProtoItem by calling the module's provideTaltelinPay each time get
 * runs; only the module is stored, so nothing is cached here. The static create and
 * provideTaltelinPay let callers build the factory or fetch the item without an instance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the TaltelinPay entry of the navigation drawer, from module.provideTaltelinPay.
 */
public final class NavigationMenuItemsModule_ProvideTaltelinPayFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideTaltelinPayFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideTaltelinPay(module);
  }

  public static NavigationMenuItemsModule_ProvideTaltelinPayFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideTaltelinPayFactory(module);
  }

  public static NavigationMenu.ProtoItem provideTaltelinPay(NavigationMenuItemsModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideTaltelinPay());
  }
}
