/*
 * Builds EsbgScaleWeightManager objects whose single dependency, a StoreLocatorService, is fetched
 * from the stored Provider each time get runs. create has the same effect as the constructor, and
 * newInstance builds one manager directly from a ready service.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.mobile.store.service.ws.StoreLocatorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EsbgScaleWeightManager_Factory implements Factory<EsbgScaleWeightManager> {
  private final Provider<StoreLocatorService> storeLocatorServiceProvider;

  public EsbgScaleWeightManager_Factory(
      Provider<StoreLocatorService> storeLocatorServiceProvider) {
    this.storeLocatorServiceProvider = storeLocatorServiceProvider;
  }

  @Override
  public EsbgScaleWeightManager get() {
    // Each call returns a new EsbgScaleWeightManager. The service it receives is whatever the
    // provider returns at that moment.
    return newInstance(storeLocatorServiceProvider.get());
  }

  public static EsbgScaleWeightManager_Factory create(
      Provider<StoreLocatorService> storeLocatorServiceProvider) {
    return new EsbgScaleWeightManager_Factory(storeLocatorServiceProvider);
  }

  public static EsbgScaleWeightManager newInstance(StoreLocatorService storeLocatorService) {
    return new EsbgScaleWeightManager(storeLocatorService);
  }
}
