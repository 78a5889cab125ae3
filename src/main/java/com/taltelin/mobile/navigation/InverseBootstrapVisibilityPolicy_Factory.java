/*
 * Constructs InverseBootstrapVisibilityPolicy objects from a configuration component and an array
 * of bootstrap features. Both are fetched from their providers each time get() runs.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InverseBootstrapVisibilityPolicy_Factory implements Factory<InverseBootstrapVisibilityPolicy> {
  private final Provider<ConfigurationComponent> configurationProvider;

  /**
   * The array is obtained whole from this single provider.
   */
  private final Provider<BootstrapFeature[]> disabledFeaturesProvider;

  public InverseBootstrapVisibilityPolicy_Factory(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<BootstrapFeature[]> disabledFeaturesProvider) {
    this.configurationProvider = configurationProvider;
    this.disabledFeaturesProvider = disabledFeaturesProvider;
  }

  @Override
  public InverseBootstrapVisibilityPolicy get() {
    // The provided array is handed over as the varargs array itself, so the policy receives that
    // exact array reference.
    return newInstance(configurationProvider.get(), disabledFeaturesProvider.get());
  }

  public static InverseBootstrapVisibilityPolicy_Factory create(
      Provider<ConfigurationComponent> configurationProvider,
      Provider<BootstrapFeature[]> disabledFeaturesProvider) {
    return new InverseBootstrapVisibilityPolicy_Factory(configurationProvider, disabledFeaturesProvider);
  }

  /**
   * Callers may list features individually. For example, newInstance(config) gives an empty array
   * and newInstance(config, f) gives a one-element array.
   */
  public static InverseBootstrapVisibilityPolicy newInstance(
      ConfigurationComponent configuration, BootstrapFeature... disabledFeatures) {
    return new InverseBootstrapVisibilityPolicy(configuration, disabledFeatures);
  }
}
