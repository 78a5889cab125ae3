/*
 * Supplies CustomTabLaunchStrategy instances through Dagger's Factory interface. get() takes a
 * Context from the stored provider and passes it to newInstance, which runs the constructor.
 */
package com.taltelin.mobile.ui.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTabLaunchStrategy_Factory implements Factory<CustomTabLaunchStrategy> {
  private final Provider<Context> contextProvider;

  public CustomTabLaunchStrategy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomTabLaunchStrategy get() {
    return newInstance(contextProvider.get());
  }

  public static CustomTabLaunchStrategy_Factory create(Provider<Context> contextProvider) {
    return new CustomTabLaunchStrategy_Factory(contextProvider);
  }

  /**
   * This static entry point skips the provider, so callers can build the strategy straight from a
   * Context they already hold.
   */
  public static CustomTabLaunchStrategy newInstance(Context context) {
    return new CustomTabLaunchStrategy(context);
  }
}
