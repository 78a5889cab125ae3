/*
 * Supplies the NavItem from NavigationItemsModule.provideOptUp to a Dagger graph. It combines a
 * bootstrap visibility factory, an external-app launch strategy factory and a hide-if-storeless
 * visibility policy. get() fetches all three from their providers and forwards them, with the
 * module, to the static provideOptUp. That method calls the module and rejects null. create is a
 * static shortcut to the constructor with identical arguments.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideOptUpFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * This provider is named factoryProvider, but it is passed on as the visibilityFactory argument
   * of provideOptUp.
   */
  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<ExternalAppLaunchStrategyFactory> launcherFactoryProvider;

  private final Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider;

  public NavigationItemsModule_ProvideOptUpFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<ExternalAppLaunchStrategyFactory> launcherFactoryProvider,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launcherFactoryProvider = launcherFactoryProvider;
    this.hideIfStorelessVisibilityPolicyProvider = hideIfStorelessVisibilityPolicyProvider;
  }

  @Override
  public NavItem get() {
    // The three providers are called in declaration order on each get(), and the module method
    // runs every time with whatever those providers return.
    return provideOptUp(module, factoryProvider.get(), launcherFactoryProvider.get(), hideIfStorelessVisibilityPolicyProvider.get());
  }

  public static NavigationItemsModule_ProvideOptUpFactory create(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<ExternalAppLaunchStrategyFactory> launcherFactoryProvider,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider) {
    return new NavigationItemsModule_ProvideOptUpFactory(module, factoryProvider, launcherFactoryProvider, hideIfStorelessVisibilityPolicyProvider);
  }

  public static NavItem provideOptUp(NavigationItemsModule module,
      BootstrapVisibilityPolicyFactory visibilityFactory,
      ExternalAppLaunchStrategyFactory launcherFactory,
      HideIfStorelessVisibilityPolicy hideIfStorelessVisibilityPolicy) {
    // The result is checked for null before it is returned, so a null from the module surfaces as
    // a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideOptUp(visibilityFactory, launcherFactory, hideIfStorelessVisibilityPolicy));
  }
}
