/*
 * Builds HomeLaunchStrategy instances from three providers: a Context, a SelectedNavigationItem
 * and an InStoreSwitcher. get() reads each provider once per call and forwards the values to
 * newInstance, which constructs the strategy. The factory holds no state beyond these providers.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.ui.navigation.SelectedNavigationItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLaunchStrategy_Factory implements Factory<HomeLaunchStrategy> {
  private final Provider<Context> contextProvider;

  /**
   * This provider is read again on every get(), so each strategy receives whatever
   * SelectedNavigationItem the provider yields at that moment.
   */
  private final Provider<SelectedNavigationItem> selectedNavigationItemProvider;

  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  public HomeLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    this.contextProvider = contextProvider;
    this.selectedNavigationItemProvider = selectedNavigationItemProvider;
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
  }

  @Override
  public HomeLaunchStrategy get() {
    // The providers are queried in argument order: context, then selected item, then switcher.
    return newInstance(contextProvider.get(), selectedNavigationItemProvider.get(), inStoreSwitcherProvider.get());
  }

  public static HomeLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    return new HomeLaunchStrategy_Factory(contextProvider, selectedNavigationItemProvider, inStoreSwitcherProvider);
  }

  /**
   * Can be used without providers when all three dependencies are already available.
   */
  public static HomeLaunchStrategy newInstance(Context context,
      SelectedNavigationItem selectedNavigationItem, InStoreSwitcher inStoreSwitcher) {
    return new HomeLaunchStrategy(context, selectedNavigationItem, inStoreSwitcher);
  }
}
