/*
 * Builds StoreRepo objects for Dagger from six dependency providers. The constructor or create
 * stores the providers, and each get call takes one value from every provider and hands the six
 * values to newInstance, which calls the StoreRepo constructor. The factory keeps no state besides
 * the stored providers. Each get returns a new StoreRepo, but whether its dependencies are shared
 * between repositories depends on how the providers are scoped.
 */
package com.taltelin.mobile.storerepo;

import android.content.Context;

import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.preferredstore.service.PreferredStoreApi;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.store.service.ws.StoreLocatorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRepo_Factory implements Factory<StoreRepo> {
  /**
   * Providers are kept instead of resolved values, so dependencies are looked up at each get call
   * rather than when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StoreLocatorService> storeLocatorServiceProvider;

  private final Provider<PreferredStoreApi> preferredStoreApiProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  private final Provider<ConfigurableBanner> configurableBannerProvider;

  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  public StoreRepo_Factory(
      Provider<Context> contextProvider,
      Provider<StoreLocatorService> storeLocatorServiceProvider,
      Provider<PreferredStoreApi> preferredStoreApiProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<ConfigurableBanner> configurableBannerProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider) {
    this.contextProvider = contextProvider;
    this.storeLocatorServiceProvider = storeLocatorServiceProvider;
    this.preferredStoreApiProvider = preferredStoreApiProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
    this.configurableBannerProvider = configurableBannerProvider;
    this.customerProfileServiceProvider = customerProfileServiceProvider;
  }

  @Override
  public StoreRepo get() {
    // Each provider is queried once per call, from left to right in the constructor's parameter
    // order, so the new repository gets exactly one value from each provider.
    return newInstance(contextProvider.get(), storeLocatorServiceProvider.get(), preferredStoreApiProvider.get(), storeManagerComponentProvider.get(), configurableBannerProvider.get(), customerProfileServiceProvider.get());
  }

  public static StoreRepo_Factory create(
      Provider<Context> contextProvider,
      Provider<StoreLocatorService> storeLocatorServiceProvider,
      Provider<PreferredStoreApi> preferredStoreApiProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<ConfigurableBanner> configurableBannerProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider) {
    // create performs no checks, so a null provider passed here is only noticed later, when get
    // calls it and a NullPointerException is thrown.
    return new StoreRepo_Factory(contextProvider, storeLocatorServiceProvider, preferredStoreApiProvider, storeManagerComponentProvider, configurableBannerProvider, customerProfileServiceProvider);
  }

  public static StoreRepo newInstance(Context context, StoreLocatorService storeLocatorService,
      PreferredStoreApi preferredStoreApi, StoreManagerComponent storeManagerComponent,
      ConfigurableBanner configurableBanner, CustomerProfileService customerProfileService) {
    // The only place a StoreRepo is constructed here, so a change to the repository's constructor
    // needs matching changes in newInstance, get and the provider fields.
    return new StoreRepo(context, storeLocatorService, preferredStoreApi, storeManagerComponent, configurableBanner, customerProfileService);
  }
}
