/*
 * Supplies the NavItem from NavigationItemsModule.provideOrderHead to a Dagger graph, pairing an
 * order-ahead visibility policy with a new-task launch strategy factory. get() resolves both
 * providers and passes them to the static provideOrderHead. That method calls the module and
 * rejects a null result. create simply constructs the factory.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideOrderHeadFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Despite its name, this provider yields an OrderAheadVisibilityPolicy itself rather than a
   * factory, and that value reaches the module as visibilityPolicy.
   */
  private final Provider<OrderAheadVisibilityPolicy> visibilityFactoryProvider;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideOrderHeadFactory(NavigationItemsModule module,
      Provider<OrderAheadVisibilityPolicy> visibilityFactoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Both providers are resolved on every call, with no caching, so repeated get() calls re-run
    // the module method.
    return provideOrderHead(module, visibilityFactoryProvider.get(), launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideOrderHeadFactory create(
      NavigationItemsModule module,
      Provider<OrderAheadVisibilityPolicy> visibilityFactoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideOrderHeadFactory(module, visibilityFactoryProvider, launcherFactoryProvider);
  }

  public static NavItem provideOrderHead(NavigationItemsModule module,
      OrderAheadVisibilityPolicy visibilityPolicy, NewTaskLaunchStrategyFactory launcherFactory) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOrderHead(visibilityPolicy, launcherFactory));
  }
}
