/*
 * Supplies BootstrapCustomTabLaunchStrategy instances from a Context and a ConfigurationComponent.
 * get() resolves the context, then the configuration component, and passes both to newInstance, so
 * each call yields a new strategy from whatever the providers return at that moment.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootstrapCustomTabLaunchStrategy_Factory implements Factory<BootstrapCustomTabLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public BootstrapCustomTabLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.contextProvider = contextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public BootstrapCustomTabLaunchStrategy get() {
    return newInstance(contextProvider.get(), configurationComponentProvider.get());
  }

  public static BootstrapCustomTabLaunchStrategy_Factory create(
      Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new BootstrapCustomTabLaunchStrategy_Factory(contextProvider, configurationComponentProvider);
  }

  /**
   * Does the same construction as get() for callers that already hold both dependencies; the
   * arguments go to the constructor without any checks.
   */
  public static BootstrapCustomTabLaunchStrategy newInstance(Context context,
      ConfigurationComponent configurationComponent) {
    return new BootstrapCustomTabLaunchStrategy(context, configurationComponent);
  }
}
