/*
 * Builds StoreLocatorWebServiceAdapter objects from four providers: the store locator service, an
 * Android Context, the current TaltelinBanner and a Telemeter. get draws one value from each
 * provider per call and passes them to the adapter's constructor through newInstance, so every
 * call yields a new adapter. create is the static way to obtain this factory from providers.
 */
package com.taltelin.mobile.storelocator.service.ws;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.store.service.ws.StoreLocatorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreLocatorWebServiceAdapter_Factory implements Factory<StoreLocatorWebServiceAdapter> {
  private final Provider<StoreLocatorService> storeLocatorServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  public StoreLocatorWebServiceAdapter_Factory(
      Provider<StoreLocatorService> storeLocatorServiceProvider, Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Telemeter> telemeterProvider) {
    this.storeLocatorServiceProvider = storeLocatorServiceProvider;
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public StoreLocatorWebServiceAdapter get() {
    // Values are fetched in the adapter constructor's parameter order: service, context, banner,
    // then telemeter.
    return newInstance(storeLocatorServiceProvider.get(), contextProvider.get(), bannerProvider.get(), telemeterProvider.get());
  }

  public static StoreLocatorWebServiceAdapter_Factory create(
      Provider<StoreLocatorService> storeLocatorServiceProvider, Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Telemeter> telemeterProvider) {
    return new StoreLocatorWebServiceAdapter_Factory(storeLocatorServiceProvider, contextProvider, bannerProvider, telemeterProvider);
  }

  /**
   * Lets code that already holds the four dependencies build an adapter without going through
   * providers.
   */
  public static StoreLocatorWebServiceAdapter newInstance(StoreLocatorService storeLocatorService,
      Context context, TaltelinBanner banner, Telemeter telemeter) {
    return new StoreLocatorWebServiceAdapter(storeLocatorService, context, banner, telemeter);
  }
}
