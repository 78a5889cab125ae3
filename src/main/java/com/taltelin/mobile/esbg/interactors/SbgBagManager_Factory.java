/*
 * Builds SbgBagManager objects from eleven dependencies, each reached through its own javax.inject
 * Provider. The constructor, or the static create method, stores the eleven providers. Each later
 * call to get asks every provider for a value and passes the results, in a fixed parameter order,
 * to newInstance, which calls the SbgBagManager constructor. The class keeps no instance of its
 * own between calls, so whether SbgBagManager or its dependencies are shared is decided by the
 * providers it was given.
 */
package com.taltelin.mobile.esbg.interactors;

import android.view.accessibility.AccessibilityManager;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.validation.ProductValidationManager;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.esbg.model.data.SBGProductConverter;
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a dagger Factory it is also a Provider of SbgBagManager, so it can be passed to
 * SbgPayManager_Factory, SbgCheckoutViewModel_Factory, SbgEntranceViewModel_Factory or
 * SbgHomeViewModel_Factory wherever they take a Provider<SbgBagManager>.
 */
public final class SbgBagManager_Factory implements Factory<SbgBagManager> {
  /**
   * The provider fields are final and set once in the constructor. None is checked for null there,
   * so a null provider only surfaces as a NullPointerException when get dereferences it.
   */
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<ShoppingBagRepository> sbgBagRepoProvider;

  private final Provider<SBGProductConverter> sbgProductConverterProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgPreferencesManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<ProductValidationManager> productValidationManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepoProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public SbgBagManager_Factory(
      Provider<TaltelinBanner> taltelinBannerProvider, 
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider, 
      Provider<ShoppingBagRepository> sbgBagRepoProvider, 
      Provider<SBGProductConverter> sbgProductConverterProvider, 
      Provider<SbgCurrentSessionPreferences> sbgPreferencesManagerProvider, 
      Provider<NetworkMonitor> networkMonitorProvider, 
      Provider<ConfigurationComponent> configurationComponentProvider, 
      Provider<AccessibilityManager> accessibilityManagerProvider, 
      Provider<ProductValidationManager> productValidationManagerProvider, 
      Provider<CustomerProfileRepository> customerProfileRepoProvider, 
      Provider<LAFSelectors> lafSelectorsProvider) {
    // The constructor only assigns fields. No provider is asked for a value at this point, so
    // building the factory creates none of the dependencies.
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.sbgBagRepoProvider = sbgBagRepoProvider;
    this.sbgProductConverterProvider = sbgProductConverterProvider;
    this.sbgPreferencesManagerProvider = sbgPreferencesManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.productValidationManagerProvider = productValidationManagerProvider;
    this.customerProfileRepoProvider = customerProfileRepoProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public SbgBagManager get() {
    // Java evaluates arguments left to right, so the providers are queried in this order, the
    // banner first and the LAF selectors last. If one of them throws, the later ones are not
    // called and no SbgBagManager is built. Each call ends in a new constructor call, so two get
    // calls give two distinct SbgBagManager objects.
    return newInstance(taltelinBannerProvider.get(), enrichedProductFetcherProvider.get(), sbgBagRepoProvider.get(), sbgProductConverterProvider.get(), sbgPreferencesManagerProvider.get(), networkMonitorProvider.get(), configurationComponentProvider.get(), accessibilityManagerProvider.get(), productValidationManagerProvider.get(), customerProfileRepoProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same eleven providers in the same
   * order.
   */
  public static SbgBagManager_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider, 
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider, 
      Provider<ShoppingBagRepository> sbgBagRepoProvider, 
      Provider<SBGProductConverter> sbgProductConverterProvider, 
      Provider<SbgCurrentSessionPreferences> sbgPreferencesManagerProvider, 
      Provider<NetworkMonitor> networkMonitorProvider, 
      Provider<ConfigurationComponent> configurationComponentProvider, 
      Provider<AccessibilityManager> accessibilityManagerProvider, 
      Provider<ProductValidationManager> productValidationManagerProvider, 
      Provider<CustomerProfileRepository> customerProfileRepoProvider, 
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new SbgBagManager_Factory(taltelinBannerProvider, enrichedProductFetcherProvider, sbgBagRepoProvider, sbgProductConverterProvider, sbgPreferencesManagerProvider, networkMonitorProvider, configurationComponentProvider, accessibilityManagerProvider, productValidationManagerProvider, customerProfileRepoProvider, lafSelectorsProvider);
  }

  /**
   * Builds one SbgBagManager from ready values, without any providers. get uses this method, and a
   * caller that already holds the dependencies can call it directly. The arguments go to the
   * SbgBagManager constructor unchanged and in the same order.
   */
  public static SbgBagManager newInstance(TaltelinBanner taltelinBanner, EnrichedProductFetcher enrichedProductFetcher, ShoppingBagRepository sbgBagRepo, SBGProductConverter sbgProductConverter, SbgCurrentSessionPreferences sbgPreferencesManager, NetworkMonitor networkMonitor, ConfigurationComponent configurationComponent, AccessibilityManager accessibilityManager, ProductValidationManager productValidationManager, CustomerProfileRepository customerProfileRepo, LAFSelectors lafSelectors) {
    return new SbgBagManager(taltelinBanner, enrichedProductFetcher, sbgBagRepo, sbgProductConverter, sbgPreferencesManager, networkMonitor, configurationComponent, accessibilityManager, productValidationManager, customerProfileRepo, lafSelectors);
  }
}
