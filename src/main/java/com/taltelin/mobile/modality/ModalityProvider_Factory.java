/*
 * Builds ModalityProvider from four dependencies: a ModalityService, a TaltelinPreferencesManager,
 * a ModalityPrefsParser and a ModalityRepository. The factory keeps one Provider per dependency.
 * get resolves all four and forwards them to newInstance, which calls the ModalityProvider
 * constructor in the same order. The static create only wraps the constructor with the same
 * arguments. No instance is kept, so each get call yields a new ModalityProvider.
 */
package com.taltelin.mobile.modality;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.api.ModalityService;
import com.taltelin.mobile.modality.room.ModalityRepository;
import com.taltelin.mobile.modality.utils.ModalityPrefsParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityProvider_Factory implements Factory<ModalityProvider> {
  private final Provider<ModalityService> modalityServiceProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<ModalityPrefsParser> modalityPrefsParserProvider;

  private final Provider<ModalityRepository> modalityRepositoryProvider;

  public ModalityProvider_Factory(Provider<ModalityService> modalityServiceProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ModalityPrefsParser> modalityPrefsParserProvider,
      Provider<ModalityRepository> modalityRepositoryProvider) {
    this.modalityServiceProvider = modalityServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.modalityPrefsParserProvider = modalityPrefsParserProvider;
    this.modalityRepositoryProvider = modalityRepositoryProvider;
  }

  @Override
  public ModalityProvider get() {
    // Java evaluates these arguments left to right, so the service is resolved first and the
    // repository last. If any Provider throws, the ModalityProvider constructor never runs.
    return newInstance(modalityServiceProvider.get(), preferencesManagerProvider.get(), modalityPrefsParserProvider.get(), modalityRepositoryProvider.get());
  }

  public static ModalityProvider_Factory create(
      Provider<ModalityService> modalityServiceProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ModalityPrefsParser> modalityPrefsParserProvider,
      Provider<ModalityRepository> modalityRepositoryProvider) {
    return new ModalityProvider_Factory(modalityServiceProvider, preferencesManagerProvider, modalityPrefsParserProvider, modalityRepositoryProvider);
  }

  /**
   * get uses this static entry point, and code that already holds the four dependencies can call
   * it directly, bypassing the Providers.
   */
  public static ModalityProvider newInstance(ModalityService modalityService,
      TaltelinPreferencesManager preferencesManager, ModalityPrefsParser modalityPrefsParser,
      ModalityRepository modalityRepository) {
    return new ModalityProvider(modalityService, preferencesManager, modalityPrefsParser, modalityRepository);
  }
}
