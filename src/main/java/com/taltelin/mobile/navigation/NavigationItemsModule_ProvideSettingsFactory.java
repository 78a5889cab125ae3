/*
 * Makes the Settings NavItem. Each get() resolves a NewTaskLaunchStrategyFactory from its provider
 * and passes it, with the stored module, to provideSettings, which calls the module and
 * null-checks the result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Settings destination, from module.provideSettings with its launcher factory.
 */
public final class NavigationItemsModule_ProvideSettingsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Kept as a Provider so the launcher factory is resolved only when get() runs.
   */
  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideSettingsFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  /**
   * Runs the module method on every call; nothing is memoized in this class.
   */
  @Override
  public NavItem get() {
    return provideSettings(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideSettingsFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideSettingsFactory(module, launcherFactoryProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static NavItem provideSettings(NavigationItemsModule module,
      NewTaskLaunchStrategyFactory launcherFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideSettings(launcherFactory));
  }
}
