/*
 * Supplies EspotService objects to dependency injection. The factory keeps providers for the ESpot
 * API, the LAF selectors and a Context, and get() resolves all three in that order before calling
 * newInstance.
 */
package com.taltelin.mobile.espot;

import android.content.Context;

import com.taltelin.mobile.espot.network.ESpotApi;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EspotService_Factory implements Factory<EspotService> {
  private final Provider<ESpotApi> eSpotApiProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Context> contextProvider;

  public EspotService_Factory(Provider<ESpotApi> eSpotApiProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider) {
    this.eSpotApiProvider = eSpotApiProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EspotService get() {
    // A fresh EspotService is built on each call, since the factory caches nothing.
    return newInstance(eSpotApiProvider.get(), lafSelectorsProvider.get(), contextProvider.get());
  }

  public static EspotService_Factory create(Provider<ESpotApi> eSpotApiProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Context> contextProvider) {
    return new EspotService_Factory(eSpotApiProvider, lafSelectorsProvider, contextProvider);
  }

  /**
   * Arguments follow the constructor's order: API, selectors, then context.
   */
  public static EspotService newInstance(ESpotApi eSpotApi, LAFSelectors lafSelectors,
      Context context) {
    return new EspotService(eSpotApi, lafSelectors, context);
  }
}
