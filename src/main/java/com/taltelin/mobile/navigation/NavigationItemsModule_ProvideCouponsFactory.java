/*
 * Supplies the NavItem from NavigationItemsModule.provideCoupons to a Dagger graph, using an
 * inverse bootstrap visibility factory and a new-task launch strategy factory. get() pulls one
 * value from each of the two providers and passes them through the static provideCoupons. That
 * method invokes the module and rejects a null result. create builds the same factory from the
 * module and the providers.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideCouponsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * This is the inverse visibility factory type, which is distinct from the
   * BootstrapVisibilityPolicyFactory that the sibling factories inject.
   */
  private final Provider<InverseBootstrapVisibilityPolicyFactory> inverseVisibilityFactoryProvider;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideCouponsFactory(NavigationItemsModule module,
      Provider<InverseBootstrapVisibilityPolicyFactory> inverseVisibilityFactoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.inverseVisibilityFactoryProvider = inverseVisibilityFactoryProvider;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Every call resolves both providers in order and re-invokes the module, since nothing is
    // memoised at this level.
    return provideCoupons(module, inverseVisibilityFactoryProvider.get(), launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideCouponsFactory create(
      NavigationItemsModule module,
      Provider<InverseBootstrapVisibilityPolicyFactory> inverseVisibilityFactoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideCouponsFactory(module, inverseVisibilityFactoryProvider, launcherFactoryProvider);
  }

  public static NavItem provideCoupons(NavigationItemsModule module,
      InverseBootstrapVisibilityPolicyFactory inverseVisibilityFactory,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // A null return from the module becomes a NullPointerException here instead of a null NavItem
    // reaching the graph.
    return Preconditions.checkNotNullFromProvides(module.provideCoupons(inverseVisibilityFactory, launcherFactory));
  }
}
