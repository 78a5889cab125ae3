/*
 * Creates the Pharmacy NavItem. get() resolves a NewTaskLaunchStrategyFactory from its provider
 * and passes it, with the stored module, to providePharmacy, which calls the module and
 * null-checks the result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the Pharmacy destination, from module.providePharmacy with its launcher factory.
 */
public final class NavigationItemsModule_ProvidePharmacyFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Not resolved at construction; each get() asks the provider again.
   */
  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvidePharmacyFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  /**
   * Nothing is cached, so repeated calls invoke the module method again each time.
   */
  @Override
  public NavItem get() {
    return providePharmacy(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvidePharmacyFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvidePharmacyFactory(module, launcherFactoryProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here rather than a null NavItem.
   */
  public static NavItem providePharmacy(NavigationItemsModule module,
      NewTaskLaunchStrategyFactory launcherFactory) {
    return Preconditions.checkNotNullFromProvides(module.providePharmacy(launcherFactory));
  }
}
