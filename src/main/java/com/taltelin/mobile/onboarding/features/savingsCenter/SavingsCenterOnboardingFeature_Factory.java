/*
 * Creates SavingsCenterOnboardingFeature objects from a configuration client and a preferences
 * manager held as providers. get resolves both providers on every call and passes the values,
 * configuration client first, to newInstance, which calls the feature's constructor. create and
 * the constructor only store the providers.
 */
package com.taltelin.mobile.onboarding.features.savingsCenter;

import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsCenterOnboardingFeature_Factory implements Factory<SavingsCenterOnboardingFeature> {
  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public SavingsCenterOnboardingFeature_Factory(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.configurationClientProvider = configurationClientProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SavingsCenterOnboardingFeature get() {
    // Each call builds a new feature object and asks both providers again, so this factory caches
    // no values.
    return newInstance(configurationClientProvider.get(), preferencesManagerProvider.get());
  }

  public static SavingsCenterOnboardingFeature_Factory create(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new SavingsCenterOnboardingFeature_Factory(configurationClientProvider, preferencesManagerProvider);
  }

  public static SavingsCenterOnboardingFeature newInstance(
      ConfigurationClient configurationClient, TaltelinPreferencesManager preferencesManager) {
    return new SavingsCenterOnboardingFeature(configurationClient, preferencesManager);
  }
}
