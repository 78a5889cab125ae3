/*
 * Builds StoreFilterData for Dagger. On each get call it pulls an EncryptedPreferencesManager from
 * its provider and passes it to the constructor.
 */
package com.taltelin.mobile.storefinder.util;

import com.taltelin.mobile.util.preferences.EncryptedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFilterData_Factory implements Factory<StoreFilterData> {
  private final Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

  public StoreFilterData_Factory(
      Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider) {
    this.encryptedPreferencesManagerProvider = encryptedPreferencesManagerProvider;
  }

  @Override
  public StoreFilterData get() {
    // No caching happens here, so each get creates a new StoreFilterData unless the graph wraps
    // this factory in a scoping provider.
    return newInstance(encryptedPreferencesManagerProvider.get());
  }

  public static StoreFilterData_Factory create(
      Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider) {
    return new StoreFilterData_Factory(encryptedPreferencesManagerProvider);
  }

  public static StoreFilterData newInstance(
      EncryptedPreferencesManager encryptedPreferencesManager) {
    return new StoreFilterData(encryptedPreferencesManager);
  }
}
