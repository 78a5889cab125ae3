/*
 * Wraps NavMenuModule.provideHome as a Factory of NavMenuItem. get forwards to the static
 * provideHome, which calls the module method on each request and checks the returned item with
 * Preconditions.checkNotNullFromProvides. A module that returns null makes injection fail right
 * away.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.orderAhead.navigation.NavMenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavMenuModule_ProvideHomeFactory implements Factory<NavMenuItem> {
  private final NavMenuModule module;

  public NavMenuModule_ProvideHomeFactory(NavMenuModule module) {
    this.module = module;
  }

  @Override
  public NavMenuItem get() {
    return provideHome(module);
  }

  public static NavMenuModule_ProvideHomeFactory create(NavMenuModule module) {
    return new NavMenuModule_ProvideHomeFactory(module);
  }

  public static NavMenuItem provideHome(NavMenuModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHome());
  }
}
