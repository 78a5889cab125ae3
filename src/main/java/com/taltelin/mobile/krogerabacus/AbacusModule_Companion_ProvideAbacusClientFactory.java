/*
 * Exposes the companion provideAbacusClient method of AbacusModule as a Dagger Factory of
 * AbacusClient. get() resolves the six providers together: Context, banner, Environment,
 * ConfigurationClient, ErrorCache and Logger. It passes them to the static provideAbacusClient(),
 * which delegates to the module and then checks the result for null.
 */
package com.taltelin.mobile.krogerabacus;

import android.content.Context;

import com.taltelin.mobile.abacus.Environment;
import com.taltelin.mobile.abacus.configuration.Logger;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbacusModule_Companion_ProvideAbacusClientFactory implements Factory<AbacusClient> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<ErrorCache> errorCacheProvider;

  private final Provider<Logger> loggerProvider;

  public AbacusModule_Companion_ProvideAbacusClientFactory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Environment> environmentProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<ErrorCache> errorCacheProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.environmentProvider = environmentProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.errorCacheProvider = errorCacheProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AbacusClient get() {
    // The module method runs again on every call. Any reuse of a single AbacusClient has to come
    // from how the binding is scoped, not from this factory.
    return provideAbacusClient(contextProvider.get(), bannerProvider.get(), environmentProvider.get(), configurationClientProvider.get(), errorCacheProvider.get(), loggerProvider.get());
  }

  public static AbacusModule_Companion_ProvideAbacusClientFactory create(
      Provider<Context> contextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<Environment> environmentProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<ErrorCache> errorCacheProvider, Provider<Logger> loggerProvider) {
    return new AbacusModule_Companion_ProvideAbacusClientFactory(contextProvider, bannerProvider, environmentProvider, configurationClientProvider, errorCacheProvider, loggerProvider);
  }

  public static AbacusClient provideAbacusClient(Context context, TaltelinBanner banner,
      Environment environment, ConfigurationClient configurationClient, ErrorCache errorCache,
      Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // client surfaces here at injection time rather than later at first use. Otherwise it returns
    // the value unchanged.
    return Preconditions.checkNotNullFromProvides(AbacusModule.Companion.provideAbacusClient(context, banner, environment, configurationClient, errorCache, logger));
  }
}
