/*
 * Builds an InStoreSwitcher from three providers, one for each constructor argument. Each call of
 * get asks every provider for a value and passes them to newInstance in constructor order. Nothing
 * is cached here, so whether switchers or their dependencies are shared depends on the providers
 * handed in and on the scope around this factory.
 */
package com.taltelin.mobile.instore.utils;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.LAFSelectors;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for InStoreSwitcher, from the in-store mode, the shopper's location and the
 * configuration.
 */
public final class InStoreSwitcher_Factory implements Factory<InStoreSwitcher> {
  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public InStoreSwitcher_Factory(Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public InStoreSwitcher get() {
    // Each call builds a new switcher; a provider that returns a fresh object per call gives each
    // switcher its own dependency.
    return newInstance(inStoreComponentUtilsProvider.get(), lafSelectorsProvider.get(), configurationComponentProvider.get());
  }

  public static InStoreSwitcher_Factory create(
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new InStoreSwitcher_Factory(inStoreComponentUtilsProvider, lafSelectorsProvider, configurationComponentProvider);
  }

  /**
   * Builds a switcher straight from the three dependencies, with no providers, as a test can do.
   */
  public static InStoreSwitcher newInstance(InStoreComponentUtils inStoreComponentUtils,
      LAFSelectors lafSelectors, ConfigurationComponent configurationComponent) {
    return new InStoreSwitcher(inStoreComponentUtils, lafSelectors, configurationComponent);
  }
}
