/*
 * Creates InverseFeatureToggleVisibilityPolicy objects from a configuration component and an array
 * of disabled feature toggles. Both providers are read on each get(), and the values are passed to
 * the policy's constructor via newInstance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.FeatureSet.FeatureToggle;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InverseFeatureToggleVisibilityPolicy_Factory implements Factory<InverseFeatureToggleVisibilityPolicy> {
  private final Provider<ConfigurationComponent> configurationProvider;

  /**
   * Supplies the disabled toggles as one array.
   */
  private final Provider<FeatureToggle[]> disabledFeaturesProvider;

  public InverseFeatureToggleVisibilityPolicy_Factory(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<FeatureToggle[]> disabledFeaturesProvider) {
    this.configurationProvider = configurationProvider;
    this.disabledFeaturesProvider = disabledFeaturesProvider;
  }

  @Override
  public InverseFeatureToggleVisibilityPolicy get() {
    // The configuration is resolved first, then the array, which fills the varargs parameter as it
    // is.
    return newInstance(configurationProvider.get(), disabledFeaturesProvider.get());
  }

  public static InverseFeatureToggleVisibilityPolicy_Factory create(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<FeatureToggle[]> disabledFeaturesProvider) {
    return new InverseFeatureToggleVisibilityPolicy_Factory(configurationProvider, disabledFeaturesProvider);
  }

  /**
   * When no toggles are listed, disabledFeatures is a zero-length array, not null.
   */
  public static InverseFeatureToggleVisibilityPolicy newInstance(
      ConfigurationComponent configuration, FeatureToggle... disabledFeatures) {
    return new InverseFeatureToggleVisibilityPolicy(configuration, disabledFeatures);
  }
}
