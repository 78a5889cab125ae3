/*
 * Builds Toggles objects for Dagger. The constructor only stores a ConfigurationComponent
 * provider, and get() reads that provider and passes the result to newInstance, which calls the
 * Toggles constructor.
 */
package com.taltelin.mobile.toggle;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Toggles_Factory implements Factory<Toggles> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public Toggles_Factory(Provider<ConfigurationComponent> configurationComponentProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public Toggles get() {
    // Each call asks the provider again and returns a new Toggles instance.
    return newInstance(configurationComponentProvider.get());
  }

  public static Toggles_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new Toggles_Factory(configurationComponentProvider);
  }

  public static Toggles newInstance(ConfigurationComponent configurationComponent) {
    return new Toggles(configurationComponent);
  }
}
