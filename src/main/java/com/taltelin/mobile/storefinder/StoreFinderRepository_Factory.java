/*
 * Supplies StoreFinderRepository instances to Dagger. Each get call reads a StoreLocatorService
 * from the held provider and hands it to newInstance, which calls the repository constructor. No
 * instance is kept between calls, so every get yields a new repository.
 */
package com.taltelin.mobile.storefinder;

import com.taltelin.mobile.store.service.ws.StoreLocatorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFinderRepository_Factory implements Factory<StoreFinderRepository> {
  private final Provider<StoreLocatorService> storeLocatorServiceProvider;

  public StoreFinderRepository_Factory(Provider<StoreLocatorService> storeLocatorServiceProvider) {
    this.storeLocatorServiceProvider = storeLocatorServiceProvider;
  }

  @Override
  public StoreFinderRepository get() {
    return newInstance(storeLocatorServiceProvider.get());
  }

  public static StoreFinderRepository_Factory create(
      Provider<StoreLocatorService> storeLocatorServiceProvider) {
    return new StoreFinderRepository_Factory(storeLocatorServiceProvider);
  }

  /**
   * Static entry point that builds a repository directly from a service, skipping the provider.
   */
  public static StoreFinderRepository newInstance(StoreLocatorService storeLocatorService) {
    return new StoreFinderRepository(storeLocatorService);
  }
}
