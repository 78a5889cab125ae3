/*
 * Builds SbgPaymentViewModel objects for Dagger from one Provider per constructor dependency. The
 * constructor, or the static create method, only stores the six providers. Each get() call asks
 * every provider for a value and passes the results to newInstance, which calls the view model
 * constructor. newInstance can also be called directly with ready objects, skipping the providers.
 * The factory holds no state beyond its final provider fields, so one instance can serve repeated
 * get() calls.
 */
package com.taltelin.mobile.esbg.model;

import android.content.Context;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.esbg.analytics.EsbgAnalytics;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SbgPaymentViewModel_Factory implements Factory<SbgPaymentViewModel> {
  // Providers are held instead of values so that each dependency is fetched only when get() runs,
  // not when the factory is built.
  private final Provider<SbgBagManager> sbgBagManagerProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<EsbgAnalytics> esbgAnalyticsProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  public SbgPaymentViewModel_Factory(Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<Context> applicationContextProvider,
      Provider<EsbgAnalytics> esbgAnalyticsProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider) {
    // No null checks are made here; a null provider would only show up as a NullPointerException
    // on the first get().
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.esbgAnalyticsProvider = esbgAnalyticsProvider;
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
  }

  @Override
  public SbgPaymentViewModel get() {
    // Every call builds a new SbgPaymentViewModel; whether the dependencies inside it are shared
    // between calls depends on what each provider returns. Arguments are evaluated left to right,
    // so the bag manager provider is queried first and the session preferences provider last.
    return newInstance(sbgBagManagerProvider.get(), bannerAnalyticsProvider.get(), configurationComponentProvider.get(), applicationContextProvider.get(), esbgAnalyticsProvider.get(), sbgCurrentSessionPreferencesProvider.get());
  }

  public static SbgPaymentViewModel_Factory create(
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<Context> applicationContextProvider,
      Provider<EsbgAnalytics> esbgAnalyticsProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider) {
    return new SbgPaymentViewModel_Factory(sbgBagManagerProvider, bannerAnalyticsProvider, configurationComponentProvider, applicationContextProvider, esbgAnalyticsProvider, sbgCurrentSessionPreferencesProvider);
  }

  public static SbgPaymentViewModel newInstance(SbgBagManager sbgBagManager,
      BannerAnalytics bannerAnalytics, ConfigurationComponent configurationComponent,
      Context applicationContext, EsbgAnalytics esbgAnalytics,
      SbgCurrentSessionPreferences sbgCurrentSessionPreferences) {
    return new SbgPaymentViewModel(sbgBagManager, bannerAnalytics, configurationComponent, applicationContext, esbgAnalytics, sbgCurrentSessionPreferences);
  }
}
