/*
 * Supplies RewardsPreferences to Dagger. Each get() fetches a TaltelinContext from its provider
 * and passes it to the module's provideRewardsPreferences. The static method runs the same path
 * without a factory instance. Nothing is cached here, so every get() calls the module again.
 */
package com.taltelin.mobile.rewards.config;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.rewards.util.RewardsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardsModule_ProvideRewardsPreferencesFactory implements Factory<RewardsPreferences> {
  private final RewardsModule module;

  private final Provider<TaltelinContext> taltelinContextProvider;

  public RewardsModule_ProvideRewardsPreferencesFactory(RewardsModule module,
      Provider<TaltelinContext> taltelinContextProvider) {
    this.module = module;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public RewardsPreferences get() {
    return provideRewardsPreferences(module, taltelinContextProvider.get());
  }

  public static RewardsModule_ProvideRewardsPreferencesFactory create(RewardsModule module,
      Provider<TaltelinContext> taltelinContextProvider) {
    return new RewardsModule_ProvideRewardsPreferencesFactory(module, taltelinContextProvider);
  }

  public static RewardsPreferences provideRewardsPreferences(RewardsModule instance,
      TaltelinContext taltelinContext) {
    // Throws NullPointerException if the module method returns null, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsPreferences(taltelinContext));
  }
}
