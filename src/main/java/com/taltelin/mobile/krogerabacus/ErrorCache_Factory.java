/*
 * Produces ErrorCache objects, each built around the preferences manager taken from the single
 * provider when get() runs.
 */
package com.taltelin.mobile.krogerabacus;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorCache_Factory implements Factory<ErrorCache> {
  private final Provider<TaltelinPreferencesManager> sharedPreferencesManagerProvider;

  public ErrorCache_Factory(Provider<TaltelinPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ErrorCache get() {
    // A new ErrorCache is built per call, though all of them may wrap the same preferences manager
    // if that provider returns a shared instance.
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static ErrorCache_Factory create(
      Provider<TaltelinPreferencesManager> sharedPreferencesManagerProvider) {
    return new ErrorCache_Factory(sharedPreferencesManagerProvider);
  }

  public static ErrorCache newInstance(TaltelinPreferencesManager sharedPreferencesManager) {
    return new ErrorCache(sharedPreferencesManager);
  }
}
