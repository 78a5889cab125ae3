/*
 * Builds ESpotBannerViewModel instances for Dagger from three providers: an EspotService, an
 * EspotAnalyticsWrapper and an InStoreComponentUtils. get resolves one value from each provider
 * and hands them to newInstance, which calls the constructor, so every get call yields a fresh
 * view model.
 */
package com.taltelin.mobile.home.espot;

import com.taltelin.mobile.espot.EspotService;
import com.taltelin.mobile.espot.util.EspotAnalyticsWrapper;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ESpotBannerViewModel_Factory implements Factory<ESpotBannerViewModel> {
  private final Provider<EspotService> espotServiceProvider;

  private final Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  public ESpotBannerViewModel_Factory(Provider<EspotService> espotServiceProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.espotServiceProvider = espotServiceProvider;
    this.espotAnalyticsWrapperProvider = espotAnalyticsWrapperProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  @Override
  public ESpotBannerViewModel get() {
    // Arguments are resolved left to right in the constructor's parameter order; if any provider's
    // get throws, no view model is built.
    return newInstance(espotServiceProvider.get(), espotAnalyticsWrapperProvider.get(), inStoreComponentUtilsProvider.get());
  }

  // Only stores the providers; no dependency is resolved at creation time.
  public static ESpotBannerViewModel_Factory create(
      Provider<EspotService> espotServiceProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new ESpotBannerViewModel_Factory(espotServiceProvider, espotAnalyticsWrapperProvider, inStoreComponentUtilsProvider);
  }

  // Static, so callers that already hold the three dependencies can construct the view model
  // without any providers.
  public static ESpotBannerViewModel newInstance(EspotService espotService,
      EspotAnalyticsWrapper espotAnalyticsWrapper, InStoreComponentUtils inStoreComponentUtils) {
    return new ESpotBannerViewModel(espotService, espotAnalyticsWrapper, inStoreComponentUtils);
  }
}
