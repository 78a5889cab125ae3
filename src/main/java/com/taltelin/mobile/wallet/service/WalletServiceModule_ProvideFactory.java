/*
 * Supplies WalletApi to the injector. Each get() takes a Retrofit from retrofitProvider and hands
 * it to WalletServiceModule.provide, so nothing is kept between calls. The static create and
 * provide let callers build the factory, or make the API, without going through get().
 */
package com.taltelin.mobile.wallet.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class WalletServiceModule_ProvideFactory implements Factory<WalletApi> {
  private final WalletServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WalletServiceModule_ProvideFactory(WalletServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletApi get() {
    return provide(module, retrofitProvider.get());
  }

  public static WalletServiceModule_ProvideFactory create(WalletServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WalletServiceModule_ProvideFactory(module, retrofitProvider);
  }

  public static WalletApi provide(WalletServiceModule instance, Retrofit retrofit) {
    // If the module's provide returns null, this throws a NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provide(retrofit));
  }
}
