/*
 * Produces SbgTransferToScoConfirmationViewModel objects for Dagger from four stored providers.
 * The constructor and the static create method only record the providers. Each get() call then
 * resolves all four and passes them to newInstance in the order bag manager, banner analytics,
 * session preferences, configuration component. newInstance alone builds the view model from
 * objects already in hand.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SbgTransferToScoConfirmationViewModel_Factory implements Factory<SbgTransferToScoConfirmationViewModel> {
  // One provider per constructor argument; none is read until get() is called.
  private final Provider<SbgBagManager> sbgBagManagerProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public SbgTransferToScoConfirmationViewModel_Factory(
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public SbgTransferToScoConfirmationViewModel get() {
    // All four providers are asked for a value before any construction, so a provider that fails
    // stops the call with no view model created. The session preferences come before the
    // configuration component here, the reverse of the payment factory's order.
    return newInstance(sbgBagManagerProvider.get(), bannerAnalyticsProvider.get(), sbgCurrentSessionPreferencesProvider.get(), configurationComponentProvider.get());
  }

  public static SbgTransferToScoConfirmationViewModel_Factory create(
      Provider<SbgBagManager> sbgBagManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new SbgTransferToScoConfirmationViewModel_Factory(sbgBagManagerProvider, bannerAnalyticsProvider, sbgCurrentSessionPreferencesProvider, configurationComponentProvider);
  }

  public static SbgTransferToScoConfirmationViewModel newInstance(SbgBagManager sbgBagManager,
      BannerAnalytics bannerAnalytics,
      SbgCurrentSessionPreferences sbgCurrentSessionPreferences,
      ConfigurationComponent configurationComponent) {
    // Adds nothing beyond the constructor call; arguments are passed through unchanged.
    return new SbgTransferToScoConfirmationViewModel(sbgBagManager, bannerAnalytics, sbgCurrentSessionPreferences, configurationComponent);
  }
}
