/*
 * Dagger factory for the ESpotApi binding: get() takes a Retrofit from its provider on each call
 * and hands it, with the module, to the static provideESpotApi. That method delegates to the
 * module, so each get() builds a new service object.
 */
package com.taltelin.mobile.espot.di;

import com.taltelin.mobile.espot.network.ESpotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds the ESpotApi from the module and a Retrofit instance.
 */
public final class ESpotModule_ProvideESpotApiFactory implements Factory<ESpotApi> {
  private final ESpotModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ESpotModule_ProvideESpotApiFactory(ESpotModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ESpotApi get() {
    return provideESpotApi(module, retrofitProvider.get());
  }

  public static ESpotModule_ProvideESpotApiFactory create(ESpotModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ESpotModule_ProvideESpotApiFactory(module, retrofitProvider);
  }

  public static ESpotApi provideESpotApi(ESpotModule module, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, since a @Provides method
    // must not.
    return Preconditions.checkNotNullFromProvides(module.provideESpotApi(retrofit));
  }
}
