/*
 * Supplies BootstrapVisibilityPolicy instances from a configuration component, an Operation value
 * and an array of bootstrap features. get() resolves the three providers in that order and passes
 * the results to newInstance, so each call yields a new policy.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootstrapVisibilityPolicy_Factory implements Factory<BootstrapVisibilityPolicy> {
  private final Provider<ConfigurationComponent> configurationProvider;

  private final Provider<BootstrapVisibilityPolicy.Operation> operationProvider;

  private final Provider<BootstrapFeatureWrapper.BootstrapFeature[]> featuresProvider;

  public BootstrapVisibilityPolicy_Factory(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<BootstrapVisibilityPolicy.Operation> operationProvider,
      Provider<BootstrapFeatureWrapper.BootstrapFeature[]> featuresProvider) {
    this.configurationProvider = configurationProvider;
    this.operationProvider = operationProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public BootstrapVisibilityPolicy get() {
    // The feature array is passed whole as the varargs argument, and Java does not wrap it in
    // another array. A two-element array becomes two features, and an empty array becomes none.
    return newInstance(configurationProvider.get(), operationProvider.get(), featuresProvider.get());
  }

  public static BootstrapVisibilityPolicy_Factory create(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<BootstrapVisibilityPolicy.Operation> operationProvider, Provider<BootstrapFeatureWrapper.BootstrapFeature[]> featuresProvider) {
    return new BootstrapVisibilityPolicy_Factory(configurationProvider, operationProvider, featuresProvider);
  }

  /**
   * Direct callers may list features one by one, for example newInstance(config, op, a, b), which
   * Java collects into a two-element array.
   */
  public static BootstrapVisibilityPolicy newInstance(
      ConfigurationComponent configurationComponent, BootstrapVisibilityPolicy.Operation operation,
      BootstrapFeatureWrapper.BootstrapFeature... features) {
    return new BootstrapVisibilityPolicy(configurationComponent, operation, features);
  }
}
