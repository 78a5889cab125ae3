/*
 * Supplies the menu ProtoItem from NavigationMenuItemsModule.provideDoNotSellMyInfo to a Dagger
 * graph. The module is its sole dependency, and get() routes it through the static
 * provideDoNotSellMyInfo.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationMenuItemsModule_ProvideDoNotSellMyInfoFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideDoNotSellMyInfoFactory(
      NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideDoNotSellMyInfo(module);
  }

  public static NavigationMenuItemsModule_ProvideDoNotSellMyInfoFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideDoNotSellMyInfoFactory(module);
  }

  public static NavigationMenu.ProtoItem provideDoNotSellMyInfo(NavigationMenuItemsModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, and the
    // module method is re-run on each call because nothing is cached.
    return Preconditions.checkNotNullFromProvides(module.provideDoNotSellMyInfo());
  }
}
