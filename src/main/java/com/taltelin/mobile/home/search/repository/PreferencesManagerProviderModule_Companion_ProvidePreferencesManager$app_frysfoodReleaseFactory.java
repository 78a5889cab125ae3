/*
 * Turns the preferences manager method on PreferencesManagerProviderModule's Companion into a
 * Factory. get() reads an Android Context from its provider and passes it to the companion method
 * through the static helper. No module instance is held, because the method is reached through the
 * Companion object.
 */
package com.taltelin.mobile.home.search.repository;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesManagerProviderModule_Companion_ProvidePreferencesManager$app_frysfoodReleaseFactory implements Factory<TaltelinPreferencesManager> {
  /**
   * Supplies the Context handed to the companion method; which Context it is depends on how that
   * provider is bound.
   */
  private final Provider<Context> contextProvider;

  public PreferencesManagerProviderModule_Companion_ProvidePreferencesManager$app_frysfoodReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TaltelinPreferencesManager get() {
    // Every get() reads the provider and calls the companion method again; nothing is cached in
    // this factory.
    return providePreferencesManager$app_frysfoodRelease(contextProvider.get());
  }

  public static PreferencesManagerProviderModule_Companion_ProvidePreferencesManager$app_frysfoodReleaseFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesManagerProviderModule_Companion_ProvidePreferencesManager$app_frysfoodReleaseFactory(contextProvider);
  }

  public static TaltelinPreferencesManager providePreferencesManager$app_frysfoodRelease(
      Context context) {
    // Throws if the companion method returns null, which guarantees consumers a non-null
    // TaltelinPreferencesManager.
    return Preconditions.checkNotNullFromProvides(PreferencesManagerProviderModule.Companion.providePreferencesManager$app_frysfoodRelease(context));
  }
}
