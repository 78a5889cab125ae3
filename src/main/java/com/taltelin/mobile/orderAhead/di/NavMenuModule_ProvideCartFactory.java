/*
 * Adapts NavMenuModule.provideCart to Dagger's Factory contract for NavMenuItem. get delegates to
 * the static provideCart, which calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides. A null cart item therefore fails at injection time
 * instead of reaching whatever consumes the menu items.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.navigation.NavMenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavMenuModule_ProvideCartFactory implements Factory<NavMenuItem> {
  private final NavMenuModule module;

  public NavMenuModule_ProvideCartFactory(NavMenuModule module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return provideCart(module);
  }

  public static NavMenuModule_ProvideCartFactory create(NavMenuModule module) {
    return new NavMenuModule_ProvideCartFactory(module);
  }

  public static NavMenuItem provideCart(NavMenuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCart());
  }
}
