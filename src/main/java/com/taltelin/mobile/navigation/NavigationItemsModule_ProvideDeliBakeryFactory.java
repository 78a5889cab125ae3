/*
 * Supplies the NavItem with id DELI_BAKERY, launched by DeliBakeryLinkLaunchStrategy. Its
 * visibility joins two policies in a CompositeVisibilityPolicy: the one
 * BootstrapVisibilityPolicyFactory builds for the DELI_BAKERY_FEATURE_ID feature, and
 * HideIfStorelessVisibilityPolicy. All three inputs are kept as providers. Each get() resolves
 * them and passes them to the static provideDeliBakery, which calls the module and checks the
 * result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the deli and bakery NavItem: a web link shown while its bootstrap feature is
 * on and the shopper has a store.
 */
public final class NavigationItemsModule_ProvideDeliBakeryFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Holds the factory, not a policy: the module asks it for the feature's policy each time it
   * builds the NavItem.
   */
  private final Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider;

  private final Provider<DeliBakeryLinkLaunchStrategy> launchStrategyProvider;

  private final Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider;

  public NavigationItemsModule_ProvideDeliBakeryFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<DeliBakeryLinkLaunchStrategy> launchStrategyProvider,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider) {
    this.module = module;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
    this.hideIfStorelessVisibilityPolicyProvider = hideIfStorelessVisibilityPolicyProvider;
  }

  @Override
  public NavItem get() {
    // The arguments are fetched left to right, first the visibility factory, then the launch
    // strategy, then the storeless policy, and all three on every call.
    return provideDeliBakery(module, visibilityFactoryProvider.get(), launchStrategyProvider.get(), hideIfStorelessVisibilityPolicyProvider.get());
  }

  public static NavigationItemsModule_ProvideDeliBakeryFactory create(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<DeliBakeryLinkLaunchStrategy> launchStrategyProvider,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider) {
    return new NavigationItemsModule_ProvideDeliBakeryFactory(module, visibilityFactoryProvider, launchStrategyProvider, hideIfStorelessVisibilityPolicyProvider);
  }

  public static NavItem provideDeliBakery(NavigationItemsModule module,
      BootstrapVisibilityPolicyFactory visibilityFactory,
      DeliBakeryLinkLaunchStrategy launchStrategy,
      HideIfStorelessVisibilityPolicy hideIfStorelessVisibilityPolicy) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException; otherwise
    // the NavItem passes through.
    return Preconditions.checkNotNullFromProvides(module.provideDeliBakery(visibilityFactory, launchStrategy, hideIfStorelessVisibilityPolicy));
  }
}
