/*
 * Supplies SbgCurrentSessionPreferences objects to dependency injection. The factory stores
 * providers for the preferences manager and the configuration component. Each get() call pulls one
 * value from each provider and hands both to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.esbg.utils;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgCurrentSessionPreferences_Factory implements Factory<SbgCurrentSessionPreferences> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public SbgCurrentSessionPreferences_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public SbgCurrentSessionPreferences get() {
    // Both providers are asked on every call, preferences manager first. Each call therefore
    // returns a new object, and whether the two dependencies are shared depends on how those
    // providers are scoped.
    return newInstance(preferencesManagerProvider.get(), configurationComponentProvider.get());
  }

  public static SbgCurrentSessionPreferences_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new SbgCurrentSessionPreferences_Factory(preferencesManagerProvider, configurationComponentProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the object without going through
   * providers.
   */
  public static SbgCurrentSessionPreferences newInstance(
      TaltelinPreferencesManager preferencesManager, ConfigurationComponent configurationComponent) {
    return new SbgCurrentSessionPreferences(preferencesManager, configurationComponent);
  }
}
