package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Home destination, from module.provideHome with its launcher factory.
 */
public final class NavigationItemsModule_ProvideHomeFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideHomeFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    return provideHome(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideHomeFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideHomeFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideHome(NavigationItemsModule module,
      NewTaskLaunchStrategyFactory launcherFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideHome(launcherFactory));
  }
}
