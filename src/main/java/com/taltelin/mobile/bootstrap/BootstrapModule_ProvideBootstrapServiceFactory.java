/*
 * Supplies BootstrapService on each get call by taking a Retrofit from its provider and passing it
 * to BootstrapModule.provideBootstrapService.
 */
package com.taltelin.mobile.bootstrap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class BootstrapModule_ProvideBootstrapServiceFactory
    implements Factory<BootstrapService> {
  private final BootstrapModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BootstrapModule_ProvideBootstrapServiceFactory(
      BootstrapModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BootstrapService get() {
    return provideBootstrapService(module, retrofitProvider.get());
  }

  public static BootstrapModule_ProvideBootstrapServiceFactory create(
      BootstrapModule module, Provider<Retrofit> retrofitProvider) {
    return new BootstrapModule_ProvideBootstrapServiceFactory(module, retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so callers never receive a
   * null BootstrapService; the static form lets a caller pass in its own Retrofit.
   */
  public static BootstrapService provideBootstrapService(BootstrapModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideBootstrapService(retrofit));
  }
}
