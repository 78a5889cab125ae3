/*
 * Supplies the NavItem with id MY_BRAND, whose tap starts BrandSelectionActivity through a
 * new-task launcher. The constructor stores the module and the launcher factory's provider. Each
 * get() resolves the provider and passes the factory to the static provideFamilyOfStores, which
 * calls the module and checks the result for null.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the FamilyOfStores destination, from module.provideFamilyOfStores with its launcher factory.
 */
public final class NavigationItemsModule_ProvideFamilyOfStoresFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Read only in get(), never in the constructor.
   */
  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideFamilyOfStoresFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Because the provider is resolved here, each request brings a fresh lookup and a new NavItem.
    return provideFamilyOfStores(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideFamilyOfStoresFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideFamilyOfStoresFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideFamilyOfStores(NavigationItemsModule module,
      NewTaskLaunchStrategyFactory launcherFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideFamilyOfStores(launcherFactory));
  }
}
