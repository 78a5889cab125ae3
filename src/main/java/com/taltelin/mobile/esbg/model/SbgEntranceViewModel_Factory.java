/*
 * Builds SbgEntranceViewModel objects from twelve dependencies, the most taken by any factory in
 * this document. Each dependency is reached through its own Provider kept in a final field. A call
 * to get asks every provider for a value and forwards the twelve values to newInstance, which runs
 * the SbgEntranceViewModel constructor, so every get returns a new view model. The static create
 * and newInstance offer the same two entry points as the other factories here: building from
 * providers, or building from ready values.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository;
import com.taltelin.mobile.esbg.repository.ProductCacheRepository;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.instore.utils.StoreConfigurationManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.utils.ModalityPrefsParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgEntranceViewModel_Factory implements Factory<SbgEntranceViewModel> {
  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<StoreConfigurationManager> storeConfigurationManagerProvider;

  private final Provider<ProductCacheRepository> productCacheRepositoryProvider;

  /**
   * The field and parameter carry an sbg prefix, while the type is ExceptionsCacheRepository. It
   * is passed as the sixth constructor argument, right after the product cache repository.
   */
  private final Provider<ExceptionsCacheRepository> sbgExceptionsCacheRepositoryProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  /**
   * If this provider is an SbgBagManager_Factory, each get here also triggers the full
   * eleven-dependency build of a new SbgBagManager.
   */
  private final Provider<SbgBagManager> sbgBagManagerProvider;

  private final Provider<ModalityPrefsParser> modalityPrefsParserProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public SbgEntranceViewModel_Factory(
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider, 
      Provider<UserModalityManager> userModalityManagerProvider, 
      Provider<ConfigurationComponent> configurationComponentProvider, 
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider, 
      Provider<ProductCacheRepository> productCacheRepositoryProvider, 
      Provider<ExceptionsCacheRepository> sbgExceptionsCacheRepositoryProvider, 
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider, 
      Provider<BannerAnalytics> bannerAnalyticsProvider, 
      Provider<InStoreSwitcher> inStoreSwitcherProvider, 
      Provider<SbgBagManager> sbgBagManagerProvider, 
      Provider<ModalityPrefsParser> modalityPrefsParserProvider, 
      Provider<LAFSelectors> lafSelectorsProvider) {
    // The constructor only stores the providers. None is called yet, so constructing the factory
    // does nothing to the dependencies.
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.storeConfigurationManagerProvider = storeConfigurationManagerProvider;
    this.productCacheRepositoryProvider = productCacheRepositoryProvider;
    this.sbgExceptionsCacheRepositoryProvider = sbgExceptionsCacheRepositoryProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.modalityPrefsParserProvider = modalityPrefsParserProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public SbgEntranceViewModel get() {
    // The arguments are evaluated left to right: session preferences are fetched first, the bag
    // manager tenth and the LAF selectors last. A throw from one provider leaves the later ones
    // uncalled. Adding a dependency means changing the fields, the constructor, create, this call
    // and newInstance together, keeping the positions in line with the SbgEntranceViewModel
    // constructor.
    return newInstance(sbgCurrentSessionPreferencesProvider.get(), userModalityManagerProvider.get(), configurationComponentProvider.get(), storeConfigurationManagerProvider.get(), productCacheRepositoryProvider.get(), sbgExceptionsCacheRepositoryProvider.get(), customerProfileRepositoryProvider.get(), bannerAnalyticsProvider.get(), inStoreSwitcherProvider.get(), sbgBagManagerProvider.get(), modalityPrefsParserProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the twelve providers in the same order.
   */
  public static SbgEntranceViewModel_Factory create(
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider, 
      Provider<UserModalityManager> userModalityManagerProvider, 
      Provider<ConfigurationComponent> configurationComponentProvider, 
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider, 
      Provider<ProductCacheRepository> productCacheRepositoryProvider, 
      Provider<ExceptionsCacheRepository> sbgExceptionsCacheRepositoryProvider, 
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider, 
      Provider<BannerAnalytics> bannerAnalyticsProvider, 
      Provider<InStoreSwitcher> inStoreSwitcherProvider, 
      Provider<SbgBagManager> sbgBagManagerProvider, 
      Provider<ModalityPrefsParser> modalityPrefsParserProvider, 
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new SbgEntranceViewModel_Factory(sbgCurrentSessionPreferencesProvider, userModalityManagerProvider, configurationComponentProvider, storeConfigurationManagerProvider, productCacheRepositoryProvider, sbgExceptionsCacheRepositoryProvider, customerProfileRepositoryProvider, bannerAnalyticsProvider, inStoreSwitcherProvider, sbgBagManagerProvider, modalityPrefsParserProvider, lafSelectorsProvider);
  }

  /**
   * Builds one view model from ready values without providers. The arguments go to the constructor
   * in the order received.
   */
  public static SbgEntranceViewModel newInstance(SbgCurrentSessionPreferences sbgCurrentSessionPreferences, UserModalityManager userModalityManager, ConfigurationComponent configurationComponent, StoreConfigurationManager storeConfigurationManager, ProductCacheRepository productCacheRepository, ExceptionsCacheRepository sbgExceptionsCacheRepository, CustomerProfileRepository customerProfileRepository, BannerAnalytics bannerAnalytics, InStoreSwitcher inStoreSwitcher, SbgBagManager sbgBagManager, ModalityPrefsParser modalityPrefsParser, LAFSelectors lafSelectors) {
    return new SbgEntranceViewModel(sbgCurrentSessionPreferences, userModalityManager, configurationComponent, storeConfigurationManager, productCacheRepository, sbgExceptionsCacheRepository, customerProfileRepository, bannerAnalytics, inStoreSwitcher, sbgBagManager, modalityPrefsParser, lafSelectors);
  }
}
