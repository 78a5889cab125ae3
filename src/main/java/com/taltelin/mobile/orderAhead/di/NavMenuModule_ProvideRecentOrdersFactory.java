/*
 * Exposes NavMenuModule.provideRecentOrders to Dagger as a NavMenuItem factory. Each get goes
 * through the static provideRecentOrders, which invokes the module and runs the item through
 * Preconditions.checkNotNullFromProvides. A null return surfaces as an error during injection
 * instead of later in the menu.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.navigation.NavMenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavMenuModule_ProvideRecentOrdersFactory implements Factory<NavMenuItem> {
  private final NavMenuModule module;

  public NavMenuModule_ProvideRecentOrdersFactory(NavMenuModule module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return provideRecentOrders(module);
  }

  public static NavMenuModule_ProvideRecentOrdersFactory create(NavMenuModule module) {
    return new NavMenuModule_ProvideRecentOrdersFactory(module);
  }

  public static NavMenuItem provideRecentOrders(NavMenuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentOrders());
  }
}
