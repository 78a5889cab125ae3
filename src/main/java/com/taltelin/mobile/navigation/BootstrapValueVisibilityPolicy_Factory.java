/*
 * Supplies BootstrapValueVisibilityPolicy instances from a configuration component and an array of
 * bootstrap features. get() resolves both providers and passes the array to the varargs
 * newInstance, which forwards it to the constructor.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootstrapValueVisibilityPolicy_Factory implements Factory<BootstrapValueVisibilityPolicy> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<BootstrapFeatureWrapper.BootstrapFeature[]> featuresProvider;

  public BootstrapValueVisibilityPolicy_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BootstrapFeatureWrapper.BootstrapFeature[]> featuresProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public BootstrapValueVisibilityPolicy get() {
    // The argument's static type is already BootstrapFeature[], so Java passes the provider's
    // array itself as the varargs parameter instead of wrapping it in another array. An empty
    // array gives the policy zero features, and a null array reaches the constructor as null.
    return newInstance(configurationComponentProvider.get(), featuresProvider.get());
  }

  public static BootstrapValueVisibilityPolicy_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BootstrapFeatureWrapper.BootstrapFeature[]> featuresProvider) {
    return new BootstrapValueVisibilityPolicy_Factory(configurationComponentProvider, featuresProvider);
  }

  public static BootstrapValueVisibilityPolicy newInstance(
      ConfigurationComponent configurationComponent, BootstrapFeatureWrapper.BootstrapFeature... features) {
    return new BootstrapValueVisibilityPolicy(configurationComponent, features);
  }
}
