/*
 * Yields the rewards NavItem. get() resolves a RewardsLaunchStrategy and hands it, with the stored
 * module, to provideRewards, which runs the module method and rejects a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the rewards destination, from module.provideRewards with its launch strategy.
 */
public final class NavigationItemsModule_ProvideRewardsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Looked up anew on each get(); the factory holds no resolved strategy.
   */
  private final Provider<RewardsLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideRewardsFactory(NavigationItemsModule module,
      Provider<RewardsLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    return provideRewards(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideRewardsFactory create(NavigationItemsModule module,
      Provider<RewardsLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideRewardsFactory(module, launchStrategyProvider);
  }

  /**
   * Static, so callers that already hold a module and a strategy can build the item directly. A
   * null from the module throws a NullPointerException.
   */
  public static NavItem provideRewards(NavigationItemsModule module,
      RewardsLaunchStrategy launchStrategy) {
    return Preconditions.checkNotNullFromProvides(module.provideRewards(launchStrategy));
  }
}
