/*
 * Builds RewardsLaunchStrategy objects from an Android Context, which is taken from the stored
 * provider on each get() call and passed to newInstance.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsLaunchStrategy_Factory implements Factory<RewardsLaunchStrategy> {
  private final Provider<Context> contextProvider;

  public RewardsLaunchStrategy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardsLaunchStrategy get() {
    // Returns a new strategy on every call, because the factory holds no instance of its own.
    return newInstance(contextProvider.get());
  }

  public static RewardsLaunchStrategy_Factory create(Provider<Context> contextProvider) {
    return new RewardsLaunchStrategy_Factory(contextProvider);
  }

  public static RewardsLaunchStrategy newInstance(Context context) {
    return new RewardsLaunchStrategy(context);
  }
}
