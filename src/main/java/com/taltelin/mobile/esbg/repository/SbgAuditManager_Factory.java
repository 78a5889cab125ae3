/*
 * Supplies SbgAuditManager instances for Dagger, wiring a StoreLocatorService,
 * SbgCurrentSessionPreferences, a ConfigurationComponent and a CustomerProfileRepository into its
 * constructor. The constructor and create only record the four providers, so building the factory
 * touches none of those dependencies. get resolves them and delegates to newInstance, where this
 * factory calls the SbgAuditManager constructor.
 */
package com.taltelin.mobile.esbg.repository;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;
import com.taltelin.mobile.store.service.ws.StoreLocatorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgAuditManager_Factory implements Factory<SbgAuditManager> {
  private final Provider<StoreLocatorService> storeLocatorServiceProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgPreferencesProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public SbgAuditManager_Factory(Provider<StoreLocatorService> storeLocatorServiceProvider,
      Provider<SbgCurrentSessionPreferences> sbgPreferencesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.storeLocatorServiceProvider = storeLocatorServiceProvider;
    this.sbgPreferencesProvider = sbgPreferencesProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public SbgAuditManager get() {
    // Providers are resolved left to right: store locator, session preferences, configuration,
    // then customer profile. If one of them throws, the later ones are never asked and no manager
    // is created.
    return newInstance(storeLocatorServiceProvider.get(), sbgPreferencesProvider.get(), configurationComponentProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static SbgAuditManager_Factory create(
      Provider<StoreLocatorService> storeLocatorServiceProvider,
      Provider<SbgCurrentSessionPreferences> sbgPreferencesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new SbgAuditManager_Factory(storeLocatorServiceProvider, sbgPreferencesProvider, configurationComponentProvider, customerProfileRepositoryProvider);
  }

  /**
   * Builds the manager straight from dependencies that are already resolved, so code outside the
   * Dagger graph can create one with the same wiring and argument order.
   */
  public static SbgAuditManager newInstance(StoreLocatorService storeLocatorService,
      SbgCurrentSessionPreferences sbgPreferences,
      ConfigurationComponent configurationComponent,
      CustomerProfileRepository customerProfileRepository) {
    return new SbgAuditManager(storeLocatorService, sbgPreferences, configurationComponent, customerProfileRepository);
  }
}
