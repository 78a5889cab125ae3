/*
 * Creates ExternalAppLaunchStrategy objects from two providers, one for a Context and one for a
 * package name String. Both are read only when get() is called.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAppLaunchStrategy_Factory implements Factory<ExternalAppLaunchStrategy> {
  private final Provider<Context> contextProvider;

  /**
   * The String this yields is passed unchanged to the strategy as its package name.
   */
  private final Provider<String> packageNameProvider;

  public ExternalAppLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<String> packageNameProvider) {
    this.contextProvider = contextProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public ExternalAppLaunchStrategy get() {
    // The Context is resolved before the package name, and each call builds a new strategy.
    return newInstance(contextProvider.get(), packageNameProvider.get());
  }

  public static ExternalAppLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<String> packageNameProvider) {
    return new ExternalAppLaunchStrategy_Factory(contextProvider, packageNameProvider);
  }

  public static ExternalAppLaunchStrategy newInstance(Context context, String packageName) {
    return new ExternalAppLaunchStrategy(context, packageName);
  }
}
