/*
 * Supplies the NavItem from NavigationItemsModule.provideScanBagGo to a Dagger graph. Its only
 * dependency is a ScanBagGoLaunchStrategy provider, and get() passes that provider's value through
 * the static provideScanBagGo, which calls the module and rejects null.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideScanBagGoFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<ScanBagGoLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideScanBagGoFactory(NavigationItemsModule module,
      Provider<ScanBagGoLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // The provider is consulted on each call, and nothing here caches the resulting item.
    return provideScanBagGo(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideScanBagGoFactory create(NavigationItemsModule module,
      Provider<ScanBagGoLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideScanBagGoFactory(module, launchStrategyProvider);
  }

  public static NavItem provideScanBagGo(NavigationItemsModule module,
      ScanBagGoLaunchStrategy launchStrategy) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideScanBagGo(launchStrategy));
  }
}
