/*
 * Produces one drawer item. get() passes the stored module to provideOptUp, which calls the
 * module's no-argument method and null-checks it.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the OptUp entry of the navigation drawer, from module.provideOptUp.
 */
public final class NavigationMenuItemsModule_ProvideOptUpFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideOptUpFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * Nothing is memoized, so the module method runs on every call.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideOptUp(module);
  }

  public static NavigationMenuItemsModule_ProvideOptUpFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideOptUpFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException here.
   */
  public static NavigationMenu.ProtoItem provideOptUp(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOptUp());
  }
}
