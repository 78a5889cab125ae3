/*
 * Supplies FuelLocatorLauncher instances to Dagger. get pulls a Context from the held provider and
 * passes it to newInstance, which calls the constructor. Nothing is cached here, so each get call
 * builds a new launcher.
 */
package com.taltelin.mobile.storefinder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelLocatorLauncher_Factory implements Factory<FuelLocatorLauncher> {
  private final Provider<Context> contextProvider;

  public FuelLocatorLauncher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FuelLocatorLauncher get() {
    return newInstance(contextProvider.get());
  }

  public static FuelLocatorLauncher_Factory create(Provider<Context> contextProvider) {
    return new FuelLocatorLauncher_Factory(contextProvider);
  }

  public static FuelLocatorLauncher newInstance(Context context) {
    return new FuelLocatorLauncher(context);
  }
}
