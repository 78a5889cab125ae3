/*
 * Turns NavMenuModule.provideStoreDetails into a Dagger Factory of NavMenuItem. get calls the
 * static provideStoreDetails, which asks the module for the item anew on every request. The result
 * then passes through Preconditions.checkNotNullFromProvides, so a null from the module stops
 * injection immediately.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.navigation.NavMenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavMenuModule_ProvideStoreDetailsFactory implements Factory<NavMenuItem> {
  private final NavMenuModule module;

  public NavMenuModule_ProvideStoreDetailsFactory(NavMenuModule module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return provideStoreDetails(module);
  }

  public static NavMenuModule_ProvideStoreDetailsFactory create(NavMenuModule module) {
    return new NavMenuModule_ProvideStoreDetailsFactory(module);
  }

  public static NavMenuItem provideStoreDetails(NavMenuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreDetails());
  }
}
