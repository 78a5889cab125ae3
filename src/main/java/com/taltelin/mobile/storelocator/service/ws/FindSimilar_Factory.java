/*
 * Builds FindSimilar objects from three providers: one for the executor, one for the main-thread
 * poster and one for the web service adapter. get pulls a value from each provider and calls the
 * constructor through newInstance, so every get yields a new FindSimilar. create and newInstance
 * are static alternatives for callers holding providers or plain values.
 */
package com.taltelin.mobile.storelocator.service.ws;

import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FindSimilar_Factory implements Factory<FindSimilar> {
  private final Provider<Executor> executorProvider;

  private final Provider<PostExecutionThread> mainThreadProvider;

  private final Provider<StoreLocatorWebServiceAdapter> storeLocatorWebServiceProvider;

  public FindSimilar_Factory(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<StoreLocatorWebServiceAdapter> storeLocatorWebServiceProvider) {
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.storeLocatorWebServiceProvider = storeLocatorWebServiceProvider;
  }

  @Override
  public FindSimilar get() {
    // Values are requested in the constructor's parameter order: executor, main thread, then
    // service adapter.
    return newInstance(executorProvider.get(), mainThreadProvider.get(), storeLocatorWebServiceProvider.get());
  }

  public static FindSimilar_Factory create(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<StoreLocatorWebServiceAdapter> storeLocatorWebServiceProvider) {
    return new FindSimilar_Factory(executorProvider, mainThreadProvider, storeLocatorWebServiceProvider);
  }

  public static FindSimilar newInstance(Executor executor, PostExecutionThread mainThread,
      StoreLocatorWebServiceAdapter storeLocatorWebService) {
    return new FindSimilar(executor, mainThread, storeLocatorWebService);
  }
}
