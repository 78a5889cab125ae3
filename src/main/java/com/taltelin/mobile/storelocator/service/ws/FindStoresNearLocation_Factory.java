/*
 * Produces FindStoresNearLocation objects from providers of the executor, the main-thread poster
 * and the store locator web service adapter. Each get asks every provider for a value and builds a
 * new use case through newInstance. create wraps a set of providers in a factory, and newInstance
 * builds directly from plain values.
 */
package com.taltelin.mobile.storelocator.service.ws;

import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FindStoresNearLocation_Factory implements Factory<FindStoresNearLocation> {
  /**
   * Held for the factory's whole life and queried again on every get.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<PostExecutionThread> mainThreadProvider;

  private final Provider<StoreLocatorWebServiceAdapter> storeLocatorWebserviceProvider;

  public FindStoresNearLocation_Factory(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<StoreLocatorWebServiceAdapter> storeLocatorWebserviceProvider) {
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.storeLocatorWebserviceProvider = storeLocatorWebserviceProvider;
  }

  @Override
  public FindStoresNearLocation get() {
    // Values are requested in constructor parameter order: executor, main thread, then service
    // adapter.
    return newInstance(executorProvider.get(), mainThreadProvider.get(), storeLocatorWebserviceProvider.get());
  }

  public static FindStoresNearLocation_Factory create(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<StoreLocatorWebServiceAdapter> storeLocatorWebserviceProvider) {
    return new FindStoresNearLocation_Factory(executorProvider, mainThreadProvider, storeLocatorWebserviceProvider);
  }

  public static FindStoresNearLocation newInstance(Executor executor, PostExecutionThread mainThread,
      StoreLocatorWebServiceAdapter storeLocatorWebservice) {
    return new FindStoresNearLocation(executor, mainThread, storeLocatorWebservice);
  }
}
