/*
 * Creates ScanBagGoLaunchStrategy objects from two providers, one for a Context and one for the
 * SelectedNavigationItem. create() stores both providers, and get() resolves them in that order
 * before delegating to newInstance, which callers can also use directly.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.ui.navigation.SelectedNavigationItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanBagGoLaunchStrategy_Factory implements Factory<ScanBagGoLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<SelectedNavigationItem> selectedNavigationItemProvider;

  public ScanBagGoLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider) {
    this.contextProvider = contextProvider;
    this.selectedNavigationItemProvider = selectedNavigationItemProvider;
  }

  @Override
  public ScanBagGoLaunchStrategy get() {
    // The Context is resolved before the selected item, matching the parameter order of
    // newInstance and of the strategy's constructor.
    return newInstance(contextProvider.get(), selectedNavigationItemProvider.get());
  }

  public static ScanBagGoLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider) {
    return new ScanBagGoLaunchStrategy_Factory(contextProvider, selectedNavigationItemProvider);
  }

  /**
   * Keeps construction in one place so that get() and direct callers build the strategy
   * identically.
   */
  public static ScanBagGoLaunchStrategy newInstance(Context context,
      SelectedNavigationItem selectedNavigationItem) {
    return new ScanBagGoLaunchStrategy(context, selectedNavigationItem);
  }
}
