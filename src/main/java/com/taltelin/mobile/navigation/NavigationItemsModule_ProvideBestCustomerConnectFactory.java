/*
 * Supplies the NavItem built by NavigationItemsModule.provideBestCustomerConnect to a Dagger
 * graph. The factory holds the module and three providers. Each get() resolves one value from
 * every provider and hands them to the static provideBestCustomerConnect. That method calls the
 * module and rejects a null result. The create method and the static provide method let callers
 * build the factory, or run the provision with values they already hold, without going through
 * get().
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideBestCustomerConnectFactory implements Factory<NavItem> {
  /**
   * The module reference is stored as given, so any state the module keeps is shared with every
   * other factory built from the same module instance.
   */
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider;

  private final Provider<BestCustomerConnectStrategy> launchStrategyProvider;

  private final Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider;

  public NavigationItemsModule_ProvideBestCustomerConnectFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<BestCustomerConnectStrategy> launchStrategyProvider,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider) {
    this.module = module;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
    this.hideIfStorelessVisibilityPolicyProvider = hideIfStorelessVisibilityPolicyProvider;
  }

  @Override
  public NavItem get() {
    // The three providers are asked in parameter order on every call, and nothing is cached here,
    // so each get() runs the module method again. Whether that yields a new NavItem depends on the
    // module and on how the providers are scoped.
    return provideBestCustomerConnect(module, visibilityFactoryProvider.get(), launchStrategyProvider.get(), hideIfStorelessVisibilityPolicyProvider.get());
  }

  public static NavigationItemsModule_ProvideBestCustomerConnectFactory create(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<BestCustomerConnectStrategy> launchStrategyProvider,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider) {
    return new NavigationItemsModule_ProvideBestCustomerConnectFactory(module, visibilityFactoryProvider, launchStrategyProvider, hideIfStorelessVisibilityPolicyProvider);
  }

  public static NavItem provideBestCustomerConnect(NavigationItemsModule module,
      BootstrapVisibilityPolicyFactory visibilityFactory,
      BestCustomerConnectStrategy launchStrategy,
      HideIfStorelessVisibilityPolicy hideIfStorelessVisibilityPolicy) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // method never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(module.provideBestCustomerConnect(visibilityFactory, launchStrategy, hideIfStorelessVisibilityPolicy));
  }
}
