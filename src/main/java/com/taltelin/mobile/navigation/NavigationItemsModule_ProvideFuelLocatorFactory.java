/*
 * Builds a NavItem on demand. get() asks the provider for a FuelLocatorLauncher and passes it,
 * with the stored module, to the static helper. That helper calls the module and rejects a null
 * result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.storefinder.FuelLocatorLauncher;
import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the fuel locator destination, from module.provideFuelLocator with its launch strategy.
 */
public final class NavigationItemsModule_ProvideFuelLocatorFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Queried afresh on every get(). Whether this yields a new launcher or a shared one depends on
   * how the provider is bound.
   */
  private final Provider<FuelLocatorLauncher> launchStrategyProvider;

  public NavigationItemsModule_ProvideFuelLocatorFactory(NavigationItemsModule module,
      Provider<FuelLocatorLauncher> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    return provideFuelLocator(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideFuelLocatorFactory create(NavigationItemsModule module,
      Provider<FuelLocatorLauncher> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideFuelLocatorFactory(module, launchStrategyProvider);
  }

  /**
   * Can be called without a factory instance. If the module returns null, checkNotNullFromProvides
   * throws a NullPointerException here, so the null never reaches an injection site.
   */
  public static NavItem provideFuelLocator(NavigationItemsModule module,
      FuelLocatorLauncher launchStrategy) {
    return Preconditions.checkNotNullFromProvides(module.provideFuelLocator(launchStrategy));
  }
}
