/*
 * Supplies ModifyOrderIDInterceptor objects to Dagger from one TaltelinPreferencesManager
 * provider. create stores the provider, get() resolves it, and newInstance calls the constructor.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyOrderIDInterceptor_Factory implements Factory<ModifyOrderIDInterceptor> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  public ModifyOrderIDInterceptor_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
  }

  @Override
  public ModifyOrderIDInterceptor get() {
    // A new interceptor per call, holding whichever preferences manager the provider returns.
    return newInstance(taltelinPreferencesManagerProvider.get());
  }

  public static ModifyOrderIDInterceptor_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider) {
    return new ModifyOrderIDInterceptor_Factory(taltelinPreferencesManagerProvider);
  }

  public static ModifyOrderIDInterceptor newInstance(
      TaltelinPreferencesManager taltelinPreferencesManager) {
    return new ModifyOrderIDInterceptor(taltelinPreferencesManager);
  }
}
