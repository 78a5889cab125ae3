/*
 * Supplies AbacusVisibilityPolicyFactory instances built from an AbacusClient and a
 * ConfigurationComponent. get() asks both providers for a value, in that order, and passes them to
 * newInstance, which calls the constructor, so each call yields a new object.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.krogerabacus.AbacusClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbacusVisibilityPolicyFactory_Factory implements Factory<AbacusVisibilityPolicyFactory> {
  private final Provider<AbacusClient> abacusProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public AbacusVisibilityPolicyFactory_Factory(Provider<AbacusClient> abacusProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.abacusProvider = abacusProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public AbacusVisibilityPolicyFactory get() {
    return newInstance(abacusProvider.get(), configurationComponentProvider.get());
  }

  public static AbacusVisibilityPolicyFactory_Factory create(
      Provider<AbacusClient> abacusProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new AbacusVisibilityPolicyFactory_Factory(abacusProvider, configurationComponentProvider);
  }

  /**
   * Builds the object directly for callers that already hold both dependencies; get() goes through
   * this method, so both paths build the object the same way.
   */
  public static AbacusVisibilityPolicyFactory newInstance(AbacusClient abacus,
      ConfigurationComponent configurationComponent) {
    return new AbacusVisibilityPolicyFactory(abacus, configurationComponent);
  }
}
