/*
 * Supplies ToastingLaunchStrategy instances through Dagger's Factory interface. get() takes a
 * Context from the stored provider and passes it to newInstance, which runs the constructor.
 */
package com.taltelin.mobile.ui.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastingLaunchStrategy_Factory implements Factory<ToastingLaunchStrategy> {
  private final Provider<Context> contextProvider;

  public ToastingLaunchStrategy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastingLaunchStrategy get() {
    // The provider is asked on each call, so repeated get() calls return separate
    // ToastingLaunchStrategy objects.
    return newInstance(contextProvider.get());
  }

  public static ToastingLaunchStrategy_Factory create(Provider<Context> contextProvider) {
    return new ToastingLaunchStrategy_Factory(contextProvider);
  }

  public static ToastingLaunchStrategy newInstance(Context context) {
    return new ToastingLaunchStrategy(context);
  }
}
