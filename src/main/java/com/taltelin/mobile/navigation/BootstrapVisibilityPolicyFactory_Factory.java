/*
 * Supplies BootstrapVisibilityPolicyFactory instances, each built around the
 * ConfigurationComponent that configurationProvider returns at the moment get() is called; nothing
 * is cached between calls.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootstrapVisibilityPolicyFactory_Factory implements Factory<BootstrapVisibilityPolicyFactory> {
  private final Provider<ConfigurationComponent> configurationProvider;

  public BootstrapVisibilityPolicyFactory_Factory(
      Provider<ConfigurationComponent> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public BootstrapVisibilityPolicyFactory get() {
    return newInstance(configurationProvider.get());
  }

  public static BootstrapVisibilityPolicyFactory_Factory create(
      Provider<ConfigurationComponent> configurationProvider) {
    return new BootstrapVisibilityPolicyFactory_Factory(configurationProvider);
  }

  /**
   * Builds the object directly from a configuration component already in hand, matching what get()
   * does after resolving its provider.
   */
  public static BootstrapVisibilityPolicyFactory newInstance(
      ConfigurationComponent configurationComponent) {
    return new BootstrapVisibilityPolicyFactory(configurationComponent);
  }
}
