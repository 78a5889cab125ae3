/*
 * Produces NewTaskLaunchStrategyFactory objects for Dagger from two providers, one for Context and
 * one for SelectedNavigationItem. get() reads both providers in that order and passes the values
 * to newInstance, which calls the two-argument constructor. create() only wraps the providers and
 * does not read them.
 */
package com.taltelin.mobile.ui.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewTaskLaunchStrategyFactory_Factory implements Factory<NewTaskLaunchStrategyFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<SelectedNavigationItem> selectedNavigationItemProvider;

  public NewTaskLaunchStrategyFactory_Factory(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider) {
    this.contextProvider = contextProvider;
    this.selectedNavigationItemProvider = selectedNavigationItemProvider;
  }

  @Override
  public NewTaskLaunchStrategyFactory get() {
    // Both providers are read on every call, so each result gets whatever values they hand out at
    // that moment.
    return newInstance(contextProvider.get(), selectedNavigationItemProvider.get());
  }

  public static NewTaskLaunchStrategyFactory_Factory create(Provider<Context> contextProvider,
      Provider<SelectedNavigationItem> selectedNavigationItemProvider) {
    return new NewTaskLaunchStrategyFactory_Factory(contextProvider, selectedNavigationItemProvider);
  }

  public static NewTaskLaunchStrategyFactory newInstance(Context context,
      SelectedNavigationItem selectedNavigationItem) {
    return new NewTaskLaunchStrategyFactory(context, selectedNavigationItem);
  }
}
