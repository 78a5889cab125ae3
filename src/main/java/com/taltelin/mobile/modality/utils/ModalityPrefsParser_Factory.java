/*
 * Builds ModalityPrefsParser objects: the factory holds a provider of TaltelinPreferencesManager
 * and, on each get(), takes one manager from it and passes it to the parser's constructor through
 * newInstance.
 */
package com.taltelin.mobile.modality.utils;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityPrefsParser_Factory implements Factory<ModalityPrefsParser> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public ModalityPrefsParser_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public ModalityPrefsParser get() {
    // The provider is read on each call rather than at construction, and newInstance uses new, so
    // every call returns a separate parser.
    return newInstance(taltelinPreferencesManagerProvider.get());
  }

  public static ModalityPrefsParser_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new ModalityPrefsParser_Factory(taltelinPreferencesManagerProvider);
  }

  public static ModalityPrefsParser newInstance(TaltelinPreferencesManager taltelinPreferencesManager) {
    return new ModalityPrefsParser(taltelinPreferencesManager);
  }
}
