/*
 * Yields a FeatureToggleVisibilityPolicyFactory built from a ConfigurationComponent supplied by a
 * provider. The provider is stored at construction and asked for its component only inside get().
 * create() is a static shorthand for the constructor, and newInstance() builds directly from a
 * component that is already available.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureToggleVisibilityPolicyFactory_Factory implements Factory<FeatureToggleVisibilityPolicyFactory> {
  private final Provider<ConfigurationComponent> configurationProvider;

  public FeatureToggleVisibilityPolicyFactory_Factory(
      Provider<ConfigurationComponent> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public FeatureToggleVisibilityPolicyFactory get() {
    // Returns a new factory object on each call.
    return newInstance(configurationProvider.get());
  }

  public static FeatureToggleVisibilityPolicyFactory_Factory create(
      Provider<ConfigurationComponent> configurationProvider) {
    return new FeatureToggleVisibilityPolicyFactory_Factory(configurationProvider);
  }

  public static FeatureToggleVisibilityPolicyFactory newInstance(
      ConfigurationComponent configuration) {
    return new FeatureToggleVisibilityPolicyFactory(configuration);
  }
}
