/*
 * Produces an ExternalAppLaunchStrategyFactory from a Context provider. It queries the provider
 * once per get() call and constructs a new object each time via newInstance.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalAppLaunchStrategyFactory_Factory implements Factory<ExternalAppLaunchStrategyFactory> {
  private final Provider<Context> contextProvider;

  public ExternalAppLaunchStrategyFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalAppLaunchStrategyFactory get() {
    // No instance is kept between calls, so two get() calls return two distinct factories.
    return newInstance(contextProvider.get());
  }

  public static ExternalAppLaunchStrategyFactory_Factory create(Provider<Context> contextProvider) {
    return new ExternalAppLaunchStrategyFactory_Factory(contextProvider);
  }

  public static ExternalAppLaunchStrategyFactory newInstance(Context context) {
    return new ExternalAppLaunchStrategyFactory(context);
  }
}
