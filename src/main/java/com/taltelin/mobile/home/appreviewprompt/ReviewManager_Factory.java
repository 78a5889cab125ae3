/*
 * Builds ReviewManager objects for dependency injection by resolving a TaltelinPreferencesManager
 * from the held Provider and passing it to the ReviewManager constructor.
 */
package com.taltelin.mobile.home.appreviewprompt;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewManager_Factory implements Factory<ReviewManager> {
  /**
   * Queried again on every get call instead of once at construction, so the preferences manager is
   * resolved each time a ReviewManager is requested.
   */
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  public ReviewManager_Factory(Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ReviewManager get() {
    // Routes through newInstance so both ways of obtaining a ReviewManager construct it
    // identically.
    return newInstance(preferencesManagerProvider.get());
  }

  public static ReviewManager_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new ReviewManager_Factory(preferencesManagerProvider);
  }

  /**
   * Static entry point the component can call directly when it already holds a
   * TaltelinPreferencesManager.
   */
  public static ReviewManager newInstance(TaltelinPreferencesManager preferencesManager) {
    return new ReviewManager(preferencesManager);
  }
}
