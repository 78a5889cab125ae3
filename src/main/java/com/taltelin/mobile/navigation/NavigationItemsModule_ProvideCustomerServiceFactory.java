/*
 * Supplies the NavItem with id CUSTOMER_SERVICE, whose tap starts CustomerServiceActivity through
 * a new-task launcher. The launcher factory is kept as a provider and fetched on each get(). It is
 * then passed to the static provideCustomerService, which calls the module and checks its result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Customer service destination, from module.provideCustomerService with its launcher factory.
 */
public final class NavigationItemsModule_ProvideCustomerServiceFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideCustomerServiceFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    return provideCustomerService(module, launcherFactoryProvider.get());
  }

  /**
   * Builds the same factory as the constructor, and no provider is read at this point.
   */
  public static NavigationItemsModule_ProvideCustomerServiceFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideCustomerServiceFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideCustomerService(NavigationItemsModule module,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // A null from the module method ends in a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideCustomerService(launcherFactory));
  }
}
