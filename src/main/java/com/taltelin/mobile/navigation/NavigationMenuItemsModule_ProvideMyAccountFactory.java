/*
 * Yields the account drawer item. get() passes the stored module to provideMyAccount, which
 * invokes the module's no-argument method and null-checks the result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the MyAccount entry of the navigation drawer, from module.provideMyAccount.
 */
public final class NavigationMenuItemsModule_ProvideMyAccountFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideMyAccountFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method again; this class keeps no result.
   */
  @Override
  public NavigationMenu.ProtoItem get() {
    return provideMyAccount(module);
  }

  public static NavigationMenuItemsModule_ProvideMyAccountFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideMyAccountFactory(module);
  }

  /**
   * Throws a NullPointerException when the module returns null.
   */
  public static NavigationMenu.ProtoItem provideMyAccount(NavigationMenuItemsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMyAccount());
  }
}
