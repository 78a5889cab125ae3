/*
 * Builds the my purchases NavItem from two dependencies. get() resolves an
 * AuthenticatedVisibilityPolicy and a NewTaskLaunchStrategyFactory from their providers.
 * provideMyPurchases then passes both to the module and null-checks the result. Both providers are
 * queried on every call.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the my purchases destination, from module.provideMyPurchases with its
 * visibility policy and launcher factory.
 */
public final class NavigationItemsModule_ProvideMyPurchasesFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Resolved before the launcher factory provider, because Java evaluates the arguments in get()
   * from left to right.
   */
  private final Provider<AuthenticatedVisibilityPolicy> visibilityPolicyProvider;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideMyPurchasesFactory(NavigationItemsModule module,
      Provider<AuthenticatedVisibilityPolicy> visibilityPolicyProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.visibilityPolicyProvider = visibilityPolicyProvider;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  /**
   * The argument order must match provideMyPurchases: visibility policy first, launcher factory
   * second. Both are fresh lookups on each call.
   */
  @Override
  public NavItem get() {
    return provideMyPurchases(module, visibilityPolicyProvider.get(), launcherFactoryProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, which stores them unchanged.
   */
  public static NavigationItemsModule_ProvideMyPurchasesFactory create(NavigationItemsModule module,
      Provider<AuthenticatedVisibilityPolicy> visibilityPolicyProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideMyPurchasesFactory(module, visibilityPolicyProvider,
        launcherFactoryProvider);
  }

  /**
   * Throws a NullPointerException if the module's method returns null, so callers never receive a
   * null NavItem.
   */
  public static NavItem provideMyPurchases(NavigationItemsModule module,
      AuthenticatedVisibilityPolicy visibilityPolicy, NewTaskLaunchStrategyFactory launcherFactory) {
    return Preconditions.checkNotNullFromProvides(
        module.provideMyPurchases(visibilityPolicy, launcherFactory));
  }
}
