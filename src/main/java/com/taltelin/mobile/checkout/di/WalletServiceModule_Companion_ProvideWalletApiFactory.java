/*
 * Supplies the WalletService for Dagger. get() takes a Retrofit from the held provider and passes
 * it to provideWalletApi, which delegates to WalletServiceModule.Companion.provideWalletApi.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.payment.WalletService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletServiceModule_Companion_ProvideWalletApiFactory implements Factory<WalletService> {
  private final Provider<Retrofit> retrofitProvider;

  public WalletServiceModule_Companion_ProvideWalletApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletService get() {
    return provideWalletApi(retrofitProvider.get());
  }

  public static WalletServiceModule_Companion_ProvideWalletApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new WalletServiceModule_Companion_ProvideWalletApiFactory(retrofitProvider);
  }

  public static WalletService provideWalletApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null WalletService never reaches the graph.
    return Preconditions.checkNotNullFromProvides(WalletServiceModule.Companion.provideWalletApi(retrofit));
  }
}
