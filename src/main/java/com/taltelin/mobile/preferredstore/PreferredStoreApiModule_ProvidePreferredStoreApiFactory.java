/*
 * Supplies PreferredStoreApi to Dagger: get() takes a Retrofit from the provider and passes it,
 * with the module, to the static providePreferredStoreApi, which calls the module method and
 * rejects a null result. The constructor and create() only store the two inputs, so nothing is
 * built until get() is called, and each get() asks the module again.
 */
package com.taltelin.mobile.preferredstore;

import com.taltelin.mobile.preferredstore.service.PreferredStoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for PreferredStoreApi: builds the Retrofit service from the module on each get().
 */
public final class PreferredStoreApiModule_ProvidePreferredStoreApiFactory implements Factory<PreferredStoreApi> {
  private final PreferredStoreApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PreferredStoreApiModule_ProvidePreferredStoreApiFactory(PreferredStoreApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreferredStoreApi get() {
    // The Retrofit is fetched on each call, so whether instances are shared depends on how that
    // Retrofit is provided, not on this class.
    return providePreferredStoreApi(module, retrofitProvider.get());
  }

  public static PreferredStoreApiModule_ProvidePreferredStoreApiFactory create(
      PreferredStoreApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PreferredStoreApiModule_ProvidePreferredStoreApiFactory(module, retrofitProvider);
  }

  public static PreferredStoreApi providePreferredStoreApi(PreferredStoreApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferredStoreApi(retrofit));
  }
}
