/*
 * Supplies the store locator NavItem. get() resolves a NewTaskLaunchStrategyFactory and passes it,
 * together with the stored module, to provideStoreLocator, which calls the module and rejects a
 * null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the store locator destination, from module.provideStoreLocator with its launcher factory.
 */
public final class NavigationItemsModule_ProvideStoreLocatorFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Queried on each get() rather than once at construction.
   */
  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideStoreLocatorFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    return provideStoreLocator(module, launcherFactoryProvider.get());
  }

  /**
   * Only stores the module and the provider; no dependency is resolved until get() is called.
   */
  public static NavigationItemsModule_ProvideStoreLocatorFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideStoreLocatorFactory(module, launcherFactoryProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException.
   */
  public static NavItem provideStoreLocator(NavigationItemsModule module,
      NewTaskLaunchStrategyFactory launcherFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreLocator(launcherFactory));
  }
}
