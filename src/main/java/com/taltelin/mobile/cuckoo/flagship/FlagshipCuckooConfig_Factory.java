/*
 * Builds FlagshipCuckooConfig objects for Dagger by fetching a TaltelinPreferencesManager from the
 * held provider and passing it to the constructor. newInstance skips the provider for callers that
 * already have a manager.
 */
package com.taltelin.mobile.cuckoo.flagship;

import com.taltelin.mobile.context.TaltelinPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagshipCuckooConfig_Factory implements Factory<FlagshipCuckooConfig> {
  private final Provider<TaltelinPreferencesManager> managerProvider;

  public FlagshipCuckooConfig_Factory(Provider<TaltelinPreferencesManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FlagshipCuckooConfig get() {
    // A fresh config is constructed on each get call; sharing one instance would have to come from
    // a scope applied outside this factory.
    return newInstance(managerProvider.get());
  }

  public static FlagshipCuckooConfig_Factory create(
      Provider<TaltelinPreferencesManager> managerProvider) {
    return new FlagshipCuckooConfig_Factory(managerProvider);
  }

  public static FlagshipCuckooConfig newInstance(TaltelinPreferencesManager manager) {
    return new FlagshipCuckooConfig(manager);
  }
}
