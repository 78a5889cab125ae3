/*
 * Produces the My account NavItem. Each get() resolves a NewTaskLaunchStrategyFactory from its
 * provider and passes it, with the stored module, through provideMyAccount, which null-checks what
 * the module returns.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the My account destination, from module.provideMyAccount with its launcher factory.
 */
public final class NavigationItemsModule_ProvideMyAccountFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Held as a Provider rather than a resolved value, so the lookup waits until get() runs.
   */
  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideMyAccountFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    return provideMyAccount(module, launcherFactoryProvider.get());
  }

  /**
   * Static construction entry point. The factory keeps only the references passed in and resolves
   * nothing until get().
   */
  public static NavigationItemsModule_ProvideMyAccountFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideMyAccountFactory(module, launcherFactoryProvider);
  }

  /**
   * A null from the module raises a NullPointerException here instead of being returned.
   */
  public static NavItem provideMyAccount(NavigationItemsModule module,
      NewTaskLaunchStrategyFactory launcherFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideMyAccount(launcherFactory));
  }
}
