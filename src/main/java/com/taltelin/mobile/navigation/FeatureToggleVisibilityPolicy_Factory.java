/*
 * Assembles a FeatureToggleVisibilityPolicy from a configuration component, an Operation and an
 * array of feature toggles. Each value is drawn from its own provider whenever get() runs, then
 * passed to the policy constructor through newInstance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.FeatureSet.FeatureToggle;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.ui.navigation.Operation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureToggleVisibilityPolicy_Factory implements Factory<FeatureToggleVisibilityPolicy> {
  private final Provider<ConfigurationComponent> configurationProvider;

  private final Provider<Operation> operationProvider;

  /**
   * Provides the toggles as one whole array, not one value per toggle.
   */
  private final Provider<FeatureToggle[]> featuresProvider;

  public FeatureToggleVisibilityPolicy_Factory(Provider<ConfigurationComponent> configurationProvider,
      Provider<Operation> operationProvider, Provider<FeatureToggle[]> featuresProvider) {
    this.configurationProvider = configurationProvider;
    this.operationProvider = operationProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public FeatureToggleVisibilityPolicy get() {
    // The array from the provider fills the varargs parameter directly, without being wrapped. A
    // null array would therefore arrive as null, not as an empty array.
    return newInstance(configurationProvider.get(), operationProvider.get(), featuresProvider.get());
  }

  public static FeatureToggleVisibilityPolicy_Factory create(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<Operation> operationProvider, Provider<FeatureToggle[]> featuresProvider) {
    return new FeatureToggleVisibilityPolicy_Factory(configurationProvider, operationProvider, featuresProvider);
  }

  /**
   * When called directly, newInstance(config, op) passes a zero-length array, and
   * newInstance(config, op, a, b) passes a two-element array.
   */
  public static FeatureToggleVisibilityPolicy newInstance(
      ConfigurationComponent configuration, Operation operation, FeatureToggle... features) {
    return new FeatureToggleVisibilityPolicy(configuration, operation, features);
  }
}
