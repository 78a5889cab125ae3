/*
 * Builds WeeklyAdsLaunchStrategy objects from a Context, resolving the stored Context provider on
 * each get() call and delegating to newInstance.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyAdsLaunchStrategy_Factory implements Factory<WeeklyAdsLaunchStrategy> {
  private final Provider<Context> contextProvider;

  public WeeklyAdsLaunchStrategy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WeeklyAdsLaunchStrategy get() {
    // Nothing is cached, so every call constructs a new strategy.
    return newInstance(contextProvider.get());
  }

  public static WeeklyAdsLaunchStrategy_Factory create(Provider<Context> contextProvider) {
    return new WeeklyAdsLaunchStrategy_Factory(contextProvider);
  }

  public static WeeklyAdsLaunchStrategy newInstance(Context context) {
    return new WeeklyAdsLaunchStrategy(context);
  }
}
