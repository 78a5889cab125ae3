/*
 * Supplies InverseBootstrapVisibilityPolicyFactory objects, which need only a
 * ConfigurationComponent. The component provider passed to the constructor or to create() is
 * stored and consulted only inside get(). get() builds a new factory through newInstance on every
 * call.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InverseBootstrapVisibilityPolicyFactory_Factory implements Factory<InverseBootstrapVisibilityPolicyFactory> {
  private final Provider<ConfigurationComponent> configurationProvider;

  public InverseBootstrapVisibilityPolicyFactory_Factory(
      Provider<ConfigurationComponent> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public InverseBootstrapVisibilityPolicyFactory get() {
    // Nothing is cached, so repeated calls yield separate objects, each holding whatever component
    // the provider returns.
    return newInstance(configurationProvider.get());
  }

  public static InverseBootstrapVisibilityPolicyFactory_Factory create(
      Provider<ConfigurationComponent> configurationProvider) {
    return new InverseBootstrapVisibilityPolicyFactory_Factory(configurationProvider);
  }

  public static InverseBootstrapVisibilityPolicyFactory newInstance(
      ConfigurationComponent configuration) {
    return new InverseBootstrapVisibilityPolicyFactory(configuration);
  }
}
