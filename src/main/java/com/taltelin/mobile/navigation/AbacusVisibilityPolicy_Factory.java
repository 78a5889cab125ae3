/*
 * Supplies AbacusVisibilityPolicy instances from six providers: the abacus client, the
 * configuration component, a bootstrap feature, an experiment, an item variant and an inverse
 * flag. get() draws one value from each provider in constructor order and passes them to
 * newInstance, which builds a new policy each time. The flag arrives as a boxed Boolean and is
 * unboxed to a primitive boolean on that call.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.abacus.Variant;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.krogerabacus.AbacusClient;
import com.taltelin.mobile.krogerabacus.AbacusExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbacusVisibilityPolicy_Factory implements Factory<AbacusVisibilityPolicy> {
  private final Provider<AbacusClient> abacusProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<BootstrapFeatureWrapper.BootstrapFeature> featureProvider;

  private final Provider<AbacusExperiment> experimentProvider;

  private final Provider<Variant> itemVariantProvider;

  /**
   * The flag is boxed because Provider needs an object type. If this provider returns null, get()
   * throws a NullPointerException when it unboxes the value for newInstance.
   */
  private final Provider<Boolean> inverseProvider;

  public AbacusVisibilityPolicy_Factory(Provider<AbacusClient> abacusProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BootstrapFeatureWrapper.BootstrapFeature> featureProvider, Provider<AbacusExperiment> experimentProvider,
      Provider<Variant> itemVariantProvider, Provider<Boolean> inverseProvider) {
    this.abacusProvider = abacusProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.featureProvider = featureProvider;
    this.experimentProvider = experimentProvider;
    this.itemVariantProvider = itemVariantProvider;
    this.inverseProvider = inverseProvider;
  }

  @Override
  public AbacusVisibilityPolicy get() {
    // For example, if inverseProvider yields Boolean.TRUE, newInstance receives true; the other
    // five values pass through unchanged.
    return newInstance(abacusProvider.get(), configurationComponentProvider.get(), featureProvider.get(), experimentProvider.get(), itemVariantProvider.get(), inverseProvider.get());
  }

  public static AbacusVisibilityPolicy_Factory create(Provider<AbacusClient> abacusProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BootstrapFeatureWrapper.BootstrapFeature> featureProvider, Provider<AbacusExperiment> experimentProvider,
      Provider<Variant> itemVariantProvider, Provider<Boolean> inverseProvider) {
    return new AbacusVisibilityPolicy_Factory(abacusProvider, configurationComponentProvider, featureProvider, experimentProvider, itemVariantProvider, inverseProvider);
  }

  /**
   * Takes the flag as a primitive, so a direct caller cannot pass null for it.
   */
  public static AbacusVisibilityPolicy newInstance(AbacusClient abacus,
      ConfigurationComponent configurationComponent, BootstrapFeatureWrapper.BootstrapFeature feature,
      AbacusExperiment experiment, Variant itemVariant, boolean inverse) {
    return new AbacusVisibilityPolicy(abacus, configurationComponent, feature, experiment, itemVariant, inverse);
  }
}
