/*
 * Dagger's factory for the ModalityApi binding: get takes Retrofit from its provider and calls the
 * module's provides method, and a null result is rejected.
 */
package com.taltelin.mobile.modality.di;

import com.taltelin.mobile.modality.api.ModalityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Hands out the ModalityApi the module makes from a Retrofit instance.
 */
public final class ModalityServiceModule_ProvideModalityApiFactory implements Factory<ModalityApi> {
  private final ModalityServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ModalityServiceModule_ProvideModalityApiFactory(ModalityServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here, so each call asks the provider for Retrofit and builds a new
   * ModalityApi.
   */
  @Override
  public ModalityApi get() {
    return provideModalityApi(module, retrofitProvider.get());
  }

  public static ModalityServiceModule_ProvideModalityApiFactory create(ModalityServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ModalityServiceModule_ProvideModalityApiFactory(module, retrofitProvider);
  }

  public static ModalityApi provideModalityApi(ModalityServiceModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the provides method returns null, since the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideModalityApi(retrofit));
  }
}
