/*
 * Dagger factory for PickUpStoreWebServiceAdapter, holding providers for the store locator service
 * and the banner. create only wraps the providers in a new factory, so no dependency is resolved
 * until get runs. Each get call then asks both providers for a value, the service first, and hands
 * them to newInstance, which calls the adapter's two-argument constructor.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.pharmacy.service.PharmacyStoreLocatorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickUpStoreWebServiceAdapter_Factory implements
        Factory<PickUpStoreWebServiceAdapter> {
  private final Provider<PharmacyStoreLocatorService> pharmacyStoreLocatorServiceProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public PickUpStoreWebServiceAdapter_Factory(
      Provider<PharmacyStoreLocatorService> pharmacyStoreLocatorServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.pharmacyStoreLocatorServiceProvider = pharmacyStoreLocatorServiceProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public PickUpStoreWebServiceAdapter get() {
    // Dependencies are resolved on every get, so each call builds a new adapter that shares
    // whatever instances the providers return.
    return newInstance(pharmacyStoreLocatorServiceProvider.get(), taltelinBannerProvider.get());
  }

  public static PickUpStoreWebServiceAdapter_Factory create(
      Provider<PharmacyStoreLocatorService> pharmacyStoreLocatorServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new PickUpStoreWebServiceAdapter_Factory(pharmacyStoreLocatorServiceProvider, taltelinBannerProvider);
  }

  public static PickUpStoreWebServiceAdapter newInstance(
      PharmacyStoreLocatorService pharmacyStoreLocatorService, TaltelinBanner taltelinBanner) {
    return new PickUpStoreWebServiceAdapter(pharmacyStoreLocatorService, taltelinBanner);
  }
}
