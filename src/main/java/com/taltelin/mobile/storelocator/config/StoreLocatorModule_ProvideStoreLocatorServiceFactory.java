/*
 * Dagger factory that hands out the StoreLocatorService from StoreLocatorModule. get pulls a
 * Retrofit from its provider and passes it to the module's provide method through the static
 * helper, which rejects a null result. create and the constructor only store the module and
 * provider.
 */
package com.taltelin.mobile.storelocator.config;

import com.taltelin.mobile.store.service.ws.StoreLocatorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for StoreLocatorService: builds the Retrofit service from the module on each get().
 */
public final class StoreLocatorModule_ProvideStoreLocatorServiceFactory implements Factory<StoreLocatorService> {
  private final StoreLocatorModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StoreLocatorModule_ProvideStoreLocatorServiceFactory(StoreLocatorModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreLocatorService get() {
    return provideStoreLocatorService(module, retrofitProvider.get());
  }

  public static StoreLocatorModule_ProvideStoreLocatorServiceFactory create(
      StoreLocatorModule module, Provider<Retrofit> retrofitProvider) {
    return new StoreLocatorModule_ProvideStoreLocatorServiceFactory(module, retrofitProvider);
  }

  public static StoreLocatorService provideStoreLocatorService(StoreLocatorModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, since the binding is not marked
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreLocatorService(retrofit));
  }
}
