/*
 * Assembles ShopDepartmentsLaunchStrategy objects from four dependencies: a Context, the
 * SelectedNavigationItem, the ConfigurationComponent and the InStoreSwitcher. The constructor and
 * create() only capture one provider per dependency and resolve nothing. get() then asks each
 * provider for a value and forwards the four results to newInstance, which calls the strategy
 * constructor. The factory keeps no state besides these providers.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDepartmentsLaunchStrategy_Factory
    implements Factory<ShopDepartmentsLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<SelectedNavigationItem> selectedNavigationItemProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  public ShopDepartmentsLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    this.contextProvider = contextProvider;
    this.selectedNavigationItemProvider = selectedNavigationItemProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
  }

  @Override
  public ShopDepartmentsLaunchStrategy get() {
    // The providers are queried left to right on every call, so each get() yields a new strategy.
    // The argument order must stay aligned with the newInstance parameters.
    return newInstance(contextProvider.get(), selectedNavigationItemProvider.get(),
        configurationComponentProvider.get(), inStoreSwitcherProvider.get());
  }

  public static ShopDepartmentsLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    return new ShopDepartmentsLaunchStrategy_Factory(contextProvider,
        selectedNavigationItemProvider, configurationComponentProvider, inStoreSwitcherProvider);
  }

  /**
   * Parameter order mirrors the strategy constructor exactly. Any change to that constructor's
   * signature has to be reflected here, in get(), and in create().
   */
  public static ShopDepartmentsLaunchStrategy newInstance(Context context,
      SelectedNavigationItem selectedNavigationItem,
      ConfigurationComponent configurationComponent,
      InStoreSwitcher inStoreSwitcher) {
    return new ShopDepartmentsLaunchStrategy(context, selectedNavigationItem,
        configurationComponent, inStoreSwitcher);
  }
}
