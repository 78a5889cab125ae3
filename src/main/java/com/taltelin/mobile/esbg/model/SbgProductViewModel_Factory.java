/*
 * Supplies SbgProductViewModel instances to Dagger from seven dependency providers. Construction,
 * directly or through the static create method, only stores the providers, and nothing is resolved
 * until get() runs. get() pulls one value from each provider and passes them, in constructor
 * order, to newInstance, which invokes the view model constructor. Callers that already hold
 * concrete objects can use newInstance alone and bypass the providers.
 */
package com.taltelin.mobile.esbg.model;

import android.content.Context;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository;
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SbgProductViewModel_Factory implements Factory<SbgProductViewModel> {
  // Each field is final and set once in the constructor, so a factory's dependency wiring cannot
  // change after it is created.
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingBagRepository> sbgShoppingBagRepositoryProvider;

  private final Provider<ExceptionsCacheRepository> sbgExceptionsCacheRepositoryProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<SbgBagManager> sbgBagManagerProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  // The same parameter order is repeated in create, get and newInstance, which pass values purely
  // by position.
  public SbgProductViewModel_Factory(Provider<Context> contextProvider,
      Provider<ShoppingBagRepository> sbgShoppingBagRepositoryProvider,
      Provider<ExceptionsCacheRepository> sbgExceptionsCacheRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider) {
    // Providers are stored without being called, so creating the factory triggers none of their
    // work.
    this.contextProvider = contextProvider;
    this.sbgShoppingBagRepositoryProvider = sbgShoppingBagRepositoryProvider;
    this.sbgExceptionsCacheRepositoryProvider = sbgExceptionsCacheRepositoryProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
  }

  @Override
  public SbgProductViewModel get() {
    // Seven provider lookups happen per call, left to right from the context to the session
    // preferences. A provider that throws ends the call before the view model is created.
    return newInstance(contextProvider.get(), sbgShoppingBagRepositoryProvider.get(), sbgExceptionsCacheRepositoryProvider.get(), networkMonitorProvider.get(), sbgBagManagerProvider.get(), bannerAnalyticsProvider.get(), sbgCurrentSessionPreferencesProvider.get());
  }

  public static SbgProductViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ShoppingBagRepository> sbgShoppingBagRepositoryProvider,
      Provider<ExceptionsCacheRepository> sbgExceptionsCacheRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider) {
    return new SbgProductViewModel_Factory(contextProvider, sbgShoppingBagRepositoryProvider, sbgExceptionsCacheRepositoryProvider, networkMonitorProvider, sbgBagManagerProvider, bannerAnalyticsProvider, sbgCurrentSessionPreferencesProvider);
  }

  // Static and provider-free, so the view model can be built from concrete objects; it adds no
  // logic beyond the constructor call.
  public static SbgProductViewModel newInstance(Context context,
      ShoppingBagRepository sbgShoppingBagRepository,
      ExceptionsCacheRepository sbgExceptionsCacheRepository, NetworkMonitor networkMonitor,
      SbgBagManager sbgBagManager, BannerAnalytics bannerAnalytics,
      SbgCurrentSessionPreferences sbgCurrentSessionPreferences) {
    return new SbgProductViewModel(context, sbgShoppingBagRepository, sbgExceptionsCacheRepository, networkMonitor, sbgBagManager, bannerAnalytics, sbgCurrentSessionPreferences);
  }
}
