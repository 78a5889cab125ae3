/*
 * Builds SbgHomeViewModel objects from nine dependencies, each reached through a Provider held in
 * a final field. get pulls a value from every provider and passes them to newInstance, which
 * invokes the SbgHomeViewModel constructor, so each get makes a new view model. The bag manager
 * dependency can be supplied by an SbgBagManager_Factory, in which case each get also builds a new
 * SbgBagManager. create mirrors the constructor, and newInstance can be called on its own with
 * ready values.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.esbg.analytics.EsbgAnalytics;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.repository.SbgAuditManager;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;
import com.taltelin.mobile.instore.utils.StoreConfigurationManager;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgHomeViewModel_Factory implements Factory<SbgHomeViewModel> {
  private final Provider<SbgBagManager> sbgBagManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  private final Provider<StoreConfigurationManager> storeConfigurationManagerProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  /**
   * Two analytics dependencies sit side by side: BannerAnalytics above and EsbgAnalytics here.
   * Each has its own provider and its own constructor slot, fifth and sixth respectively.
   */
  private final Provider<EsbgAnalytics> esbgAnalyticsProvider;

  private final Provider<SbgAuditManager> sbgAuditManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * The constructor keeps the providers without calling them, so no dependency is built until get
   * runs.
   */
  public SbgHomeViewModel_Factory(
      Provider<SbgBagManager> sbgBagManagerProvider, 
      Provider<NetworkMonitor> networkMonitorProvider, 
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider, 
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider, 
      Provider<BannerAnalytics> bannerAnalyticsProvider, 
      Provider<EsbgAnalytics> esbgAnalyticsProvider, 
      Provider<SbgAuditManager> sbgAuditManagerProvider, 
      Provider<ConfigurationComponent> configurationComponentProvider, 
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
    this.storeConfigurationManagerProvider = storeConfigurationManagerProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.esbgAnalyticsProvider = esbgAnalyticsProvider;
    this.sbgAuditManagerProvider = sbgAuditManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public SbgHomeViewModel get() {
    // The providers run left to right, and the bag manager is requested first. If it comes from an
    // SbgBagManager_Factory, its construction therefore happens before the network monitor and the
    // rest are fetched. An exception from any provider leaves the later ones uncalled and no view
    // model is returned.
    return newInstance(sbgBagManagerProvider.get(), networkMonitorProvider.get(), sbgCurrentSessionPreferencesProvider.get(), storeConfigurationManagerProvider.get(), bannerAnalyticsProvider.get(), esbgAnalyticsProvider.get(), sbgAuditManagerProvider.get(), configurationComponentProvider.get(), lafSelectorsProvider.get());
  }

  public static SbgHomeViewModel_Factory create(
      Provider<SbgBagManager> sbgBagManagerProvider, 
      Provider<NetworkMonitor> networkMonitorProvider, 
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider, 
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider, 
      Provider<BannerAnalytics> bannerAnalyticsProvider, 
      Provider<EsbgAnalytics> esbgAnalyticsProvider, 
      Provider<SbgAuditManager> sbgAuditManagerProvider, 
      Provider<ConfigurationComponent> configurationComponentProvider, 
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new SbgHomeViewModel_Factory(sbgBagManagerProvider, networkMonitorProvider, sbgCurrentSessionPreferencesProvider, storeConfigurationManagerProvider, bannerAnalyticsProvider, esbgAnalyticsProvider, sbgAuditManagerProvider, configurationComponentProvider, lafSelectorsProvider);
  }

  /**
   * A direct path around the providers. The nine arguments pass unchanged and in order to the
   * SbgHomeViewModel constructor.
   */
  public static SbgHomeViewModel newInstance(SbgBagManager sbgBagManager, NetworkMonitor networkMonitor, SbgCurrentSessionPreferences sbgCurrentSessionPreferences, StoreConfigurationManager storeConfigurationManager, BannerAnalytics bannerAnalytics, EsbgAnalytics esbgAnalytics, SbgAuditManager sbgAuditManager, ConfigurationComponent configurationComponent, LAFSelectors lafSelectors) {
    return new SbgHomeViewModel(sbgBagManager, networkMonitor, sbgCurrentSessionPreferences, storeConfigurationManager, bannerAnalytics, esbgAnalytics, sbgAuditManager, configurationComponent, lafSelectors);
  }
}
