/*
 * Supplies RecentItemsApi to the dependency graph. get fetches a Retrofit, a Context, a
 * ConfigurationComponent and a CuckooConfig from their providers and passes them to the
 * companion's provide method in RecentItemsModule. The factory holds only the four providers and
 * caches no api itself, so each get call asks every provider again and builds a fresh result.
 */
package com.taltelin.mobile.recentitems.di;

import android.content.Context;

import com.taltelin.cuckoo.CuckooConfig;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.recentitems.network.RecentItemsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecentItemsModule_Companion_ProvideRecentItemsApi$app_frysfoodReleaseFactory implements Factory<RecentItemsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<CuckooConfig> cuckooConfigProvider;

  public RecentItemsModule_Companion_ProvideRecentItemsApi$app_frysfoodReleaseFactory(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<CuckooConfig> cuckooConfigProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.cuckooConfigProvider = cuckooConfigProvider;
  }

  @Override
  public RecentItemsApi get() {
    // Arguments must follow the static method's parameter order: retrofit, context, config,
    // cuckooConfig.
    return provideRecentItemsApi$app_frysfoodRelease(retrofitProvider.get(), contextProvider.get(), configProvider.get(), cuckooConfigProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor, so the graph can build the factory
   * from the four providers.
   */
  public static RecentItemsModule_Companion_ProvideRecentItemsApi$app_frysfoodReleaseFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<CuckooConfig> cuckooConfigProvider) {
    return new RecentItemsModule_Companion_ProvideRecentItemsApi$app_frysfoodReleaseFactory(retrofitProvider, contextProvider, configProvider, cuckooConfigProvider);
  }

  public static RecentItemsApi provideRecentItemsApi$app_frysfoodRelease(Retrofit retrofit,
      Context context, ConfigurationComponent config, CuckooConfig cuckooConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands a null api to dependents.
    return Preconditions.checkNotNullFromProvides(RecentItemsModule.Companion.provideRecentItemsApi$app_frysfoodRelease(retrofit, context, config, cuckooConfig));
  }
}
