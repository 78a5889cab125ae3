/*
 * Turns HomeSearchRepositoryModule.providePreviousSearchRepository into a Factory. On each get()
 * it reads the preferences manager from its provider and passes it through the static helper to
 * the module. The helper can also be called directly with a preferences manager already in hand,
 * which skips the provider.
 */
package com.taltelin.mobile.home.search.repository;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchRepositoryModule_ProvidePreviousSearchRepositoryFactory implements Factory<PreviousSearchesRepository> {
  private final HomeSearchRepositoryModule module;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public HomeSearchRepositoryModule_ProvidePreviousSearchRepositoryFactory(
      HomeSearchRepositoryModule module,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.module = module;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public PreviousSearchesRepository get() {
    // Every call resolves the preferences provider and calls the module again; this factory keeps
    // no result between calls.
    return providePreviousSearchRepository(module, taltelinPreferencesManagerProvider.get());
  }

  public static HomeSearchRepositoryModule_ProvidePreviousSearchRepositoryFactory create(
      HomeSearchRepositoryModule module,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new HomeSearchRepositoryModule_ProvidePreviousSearchRepositoryFactory(module, taltelinPreferencesManagerProvider);
  }

  public static PreviousSearchesRepository providePreviousSearchRepository(
      HomeSearchRepositoryModule instance, TaltelinPreferencesManager prefs) {
    // A null returned by the module method becomes an exception here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providePreviousSearchRepository(prefs));
  }
}
