/*
 * Produces the CuckooConfig binding by taking a FlagshipCuckooConfig and a
 * ForceEnabledCuckooConfig from their providers and passing both to
 * CuckooSettingsModule.Companion.bindCuckooConfig, which returns the config to use. Both providers
 * are resolved on every get, even if the module method ends up returning only one of them.
 */
package com.taltelin.mobile.cuckoo.settings;

import com.taltelin.cuckoo.CuckooConfig;
import com.taltelin.mobile.cuckoo.flagship.FlagshipCuckooConfig;
import com.taltelin.mobile.cuckoo.flagship.ForceEnabledCuckooConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CuckooSettingsModule_Companion_BindCuckooConfigFactory implements Factory<CuckooConfig> {
  private final Provider<FlagshipCuckooConfig> actualConfigProvider;

  private final Provider<ForceEnabledCuckooConfig> forcedConfigProvider;

  public CuckooSettingsModule_Companion_BindCuckooConfigFactory(
      Provider<FlagshipCuckooConfig> actualConfigProvider,
      Provider<ForceEnabledCuckooConfig> forcedConfigProvider) {
    this.actualConfigProvider = actualConfigProvider;
    this.forcedConfigProvider = forcedConfigProvider;
  }

  @Override
  public CuckooConfig get() {
    // Argument order follows the module method: the flagship config first, the force-enabled one
    // second; swapping providers at construction would swap the roles.
    return bindCuckooConfig(actualConfigProvider.get(), forcedConfigProvider.get());
  }

  public static CuckooSettingsModule_Companion_BindCuckooConfigFactory create(
      Provider<FlagshipCuckooConfig> actualConfigProvider,
      Provider<ForceEnabledCuckooConfig> forcedConfigProvider) {
    return new CuckooSettingsModule_Companion_BindCuckooConfigFactory(actualConfigProvider, forcedConfigProvider);
  }

  public static CuckooConfig bindCuckooConfig(FlagshipCuckooConfig actualConfig,
      ForceEnabledCuckooConfig forcedConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get or bindCuckooConfig never see a null CuckooConfig.
    return Preconditions.checkNotNullFromProvides(CuckooSettingsModule.Companion.bindCuckooConfig(actualConfig, forcedConfig));
  }
}
