/*
 * Dagger factory that builds a TimeSlotsManager from three providers: fulfillment service, banner
 * and bootstrap service. get() resolves each provider and passes the values to newInstance in that
 * order. create() wraps the providers into a factory, and newInstance() builds a TimeSlotsManager
 * from ready instances.
 */
package com.taltelin.mobile.checkout.interactors;

import com.taltelin.mobile.bootstrap.BootstrapService;
import com.taltelin.mobile.checkout.service.api.FulfillmentService;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSlotsManager_Factory implements Factory<TimeSlotsManager> {
  private final Provider<FulfillmentService> fulfillmentApiProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<BootstrapService> bootstrapServiceProvider;

  public TimeSlotsManager_Factory(Provider<FulfillmentService> fulfillmentApiProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
    this.bannerProvider = bannerProvider;
    this.bootstrapServiceProvider = bootstrapServiceProvider;
  }

  @Override
  public TimeSlotsManager get() {
    // The providers are resolved again on every call, so each get() returns a new
    // TimeSlotsManager.
    return newInstance(fulfillmentApiProvider.get(), bannerProvider.get(), bootstrapServiceProvider.get());
  }

  public static TimeSlotsManager_Factory create(
      Provider<FulfillmentService> fulfillmentApiProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<BootstrapService> bootstrapServiceProvider) {
    return new TimeSlotsManager_Factory(fulfillmentApiProvider, bannerProvider, bootstrapServiceProvider);
  }

  public static TimeSlotsManager newInstance(FulfillmentService fulfillmentApi,
      TaltelinBanner banner, BootstrapService bootstrapService) {
    return new TimeSlotsManager(fulfillmentApi, banner, bootstrapService);
  }
}
