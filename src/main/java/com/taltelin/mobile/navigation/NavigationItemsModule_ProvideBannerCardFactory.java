/*
 * Supplies the NavItem with id BANNER_CARD, launched by the injected LoyaltyCardLaunchStrategy.
 * get() fetches the strategy from its provider and passes it to the static provideBannerCard,
 * which calls the module's method and checks the result for null.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the banner loyalty card destination, from module.provideBannerCard with its launch strategy.
 */
public final class NavigationItemsModule_ProvideBannerCardFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<LoyaltyCardLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideBannerCardFactory(NavigationItemsModule module,
      Provider<LoyaltyCardLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // A new NavItem is built on every call, and nothing is cached here.
    return provideBannerCard(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideBannerCardFactory create(NavigationItemsModule module,
      Provider<LoyaltyCardLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideBannerCardFactory(module, launchStrategyProvider);
  }

  public static NavItem provideBannerCard(NavigationItemsModule module,
      LoyaltyCardLaunchStrategy launchStrategy) {
    // checkNotNullFromProvides throws a NullPointerException when the provides method returns
    // null, and otherwise returns the NavItem unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideBannerCard(launchStrategy));
  }
}
