/*
 * Supplies BootstrapValueVisibilityPolicyFactory instances, each built around the
 * ConfigurationComponent that the single provider returns when get() runs. The class holds no
 * other state, so two get() calls differ only in what that provider hands back.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootstrapValueVisibilityPolicyFactory_Factory implements Factory<BootstrapValueVisibilityPolicyFactory> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public BootstrapValueVisibilityPolicyFactory_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public BootstrapValueVisibilityPolicyFactory get() {
    return newInstance(configurationComponentProvider.get());
  }

  public static BootstrapValueVisibilityPolicyFactory_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new BootstrapValueVisibilityPolicyFactory_Factory(configurationComponentProvider);
  }

  /**
   * Builds the object directly from a configuration component already in hand, as get() does.
   */
  public static BootstrapValueVisibilityPolicyFactory newInstance(
      ConfigurationComponent configurationComponent) {
    return new BootstrapValueVisibilityPolicyFactory(configurationComponent);
  }
}
