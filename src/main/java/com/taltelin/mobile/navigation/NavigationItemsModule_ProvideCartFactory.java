/*
 * Supplies the NavItem with id CART, which joins three parts: a ModalityVisibilityPolicy that
 * decides when it shows, a CartLaunchStrategy for taps and a CartBadgeStrategy for its count. The
 * three dependencies are kept as providers and resolved on each get(). They are then handed to the
 * static provideCart, which calls the module and checks the result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the cart destination, from module.provideCart with its visibility policy,
 * launch and badge strategies.
 */
public final class NavigationItemsModule_ProvideCartFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<ModalityVisibilityPolicy> visibilityPolicyProvider;

  private final Provider<CartLaunchStrategy> launchStrategyProvider;

  private final Provider<CartBadgeStrategy> badgeStrategyProvider;

  public NavigationItemsModule_ProvideCartFactory(NavigationItemsModule module,
      Provider<ModalityVisibilityPolicy> visibilityPolicyProvider,
      Provider<CartLaunchStrategy> launchStrategyProvider,
      Provider<CartBadgeStrategy> badgeStrategyProvider) {
    this.module = module;
    this.visibilityPolicyProvider = visibilityPolicyProvider;
    this.launchStrategyProvider = launchStrategyProvider;
    this.badgeStrategyProvider = badgeStrategyProvider;
  }

  @Override
  public NavItem get() {
    // Java evaluates the arguments left to right, so the visibility policy is fetched first, then
    // the launch strategy, then the badge strategy, and all three are fetched again on every call.
    return provideCart(module, visibilityPolicyProvider.get(), launchStrategyProvider.get(),
        badgeStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideCartFactory create(NavigationItemsModule module,
      Provider<ModalityVisibilityPolicy> visibilityPolicyProvider,
      Provider<CartLaunchStrategy> launchStrategyProvider,
      Provider<CartBadgeStrategy> badgeStrategyProvider) {
    return new NavigationItemsModule_ProvideCartFactory(module, visibilityPolicyProvider,
        launchStrategyProvider, badgeStrategyProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this directly without providers.
   */
  public static NavItem provideCart(NavigationItemsModule module,
      ModalityVisibilityPolicy visibilityPolicy, CartLaunchStrategy launchStrategy,
      CartBadgeStrategy badgeStrategy) {
    return Preconditions.checkNotNullFromProvides(
        module.provideCart(visibilityPolicy, launchStrategy, badgeStrategy));
  }
}
