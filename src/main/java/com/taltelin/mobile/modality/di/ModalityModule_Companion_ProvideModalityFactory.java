/*
 * Supplies a ModalityProvider to Dagger by reading a ModalityService, a preferences manager, a
 * prefs parser and a repository from their providers and passing them to
 * ModalityModule.Companion.provideModality. The static create method builds the factory from the
 * four providers. The static provideModality lets callers skip the providers and pass ready
 * instances. Both paths go through Preconditions.checkNotNullFromProvides, so a null from the
 * module method throws instead of reaching the graph.
 */
package com.taltelin.mobile.modality.di;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.ModalityProvider;
import com.taltelin.mobile.modality.api.ModalityService;
import com.taltelin.mobile.modality.room.ModalityRepository;
import com.taltelin.mobile.modality.utils.ModalityPrefsParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModalityModule_Companion_ProvideModalityFactory implements Factory<ModalityProvider> {
  /**
   * The four providers are held unresolved, so each dependency is looked up only when get runs,
   * and any scoping belongs to the providers themselves.
   */
  private final Provider<ModalityService> modalityServiceProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<ModalityPrefsParser> modalityPrefsParserProvider;

  private final Provider<ModalityRepository> modalityRepositoryProvider;

  public ModalityModule_Companion_ProvideModalityFactory(
      Provider<ModalityService> modalityServiceProvider,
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
    // This factory keeps no instance, so every get call resolves all four providers in parameter
    // order and runs the module method again.
    return provideModality(modalityServiceProvider.get(), preferencesManagerProvider.get(), modalityPrefsParserProvider.get(), modalityRepositoryProvider.get());
  }

  public static ModalityModule_Companion_ProvideModalityFactory create(
      Provider<ModalityService> modalityServiceProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ModalityPrefsParser> modalityPrefsParserProvider,
      Provider<ModalityRepository> modalityRepositoryProvider) {
    return new ModalityModule_Companion_ProvideModalityFactory(modalityServiceProvider, preferencesManagerProvider, modalityPrefsParserProvider, modalityRepositoryProvider);
  }

  public static ModalityProvider provideModality(ModalityService modalityService,
      TaltelinPreferencesManager preferencesManager, ModalityPrefsParser modalityPrefsParser,
      ModalityRepository modalityRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injected fields never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(ModalityModule.Companion.provideModality(modalityService, preferencesManager, modalityPrefsParser, modalityRepository));
  }
}
