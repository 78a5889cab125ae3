/*
 * Produces InverseFeatureToggleVisibilityPolicyFactory instances, each wrapping a
 * ConfigurationComponent. The provider for that component is held from construction and queried
 * only when get() is called. create() returns a factory equivalent to calling the constructor, and
 * newInstance() skips providers entirely.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InverseFeatureToggleVisibilityPolicyFactory_Factory implements Factory<InverseFeatureToggleVisibilityPolicyFactory> {
  private final Provider<ConfigurationComponent> configurationProvider;

  public InverseFeatureToggleVisibilityPolicyFactory_Factory(
      Provider<ConfigurationComponent> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public InverseFeatureToggleVisibilityPolicyFactory get() {
    // Every call yields a new object, built from the component the provider returns at that call.
    return newInstance(configurationProvider.get());
  }

  public static InverseFeatureToggleVisibilityPolicyFactory_Factory create(
      Provider<ConfigurationComponent> configurationProvider) {
    return new InverseFeatureToggleVisibilityPolicyFactory_Factory(configurationProvider);
  }

  public static InverseFeatureToggleVisibilityPolicyFactory newInstance(
      ConfigurationComponent configuration) {
    return new InverseFeatureToggleVisibilityPolicyFactory(configuration);
  }
}
