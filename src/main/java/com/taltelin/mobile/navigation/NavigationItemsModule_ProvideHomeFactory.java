/*
 * Supplies the Home NavItem. get() resolves a HomeLaunchStrategy from its provider and passes it,
 * with the stored module, to provideHome, which calls the module and null-checks the result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Home destination, from module.provideHome with its launch strategy.
 */
public final class NavigationItemsModule_ProvideHomeFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<HomeLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideHomeFactory(NavigationItemsModule module,
      Provider<HomeLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  /**
   * Nothing is cached here, so each call runs the module method again with a newly resolved
   * strategy.
   */
  @Override
  public NavItem get() {
    return provideHome(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideHomeFactory create(NavigationItemsModule module,
      Provider<HomeLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideHomeFactory(module, launchStrategyProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException here.
   */
  public static NavItem provideHome(NavigationItemsModule module,
      HomeLaunchStrategy launchStrategy) {
    return Preconditions.checkNotNullFromProvides(module.provideHome(launchStrategy));
  }
}
