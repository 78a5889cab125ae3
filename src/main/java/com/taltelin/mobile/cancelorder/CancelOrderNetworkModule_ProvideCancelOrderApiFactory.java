/*
 * Dagger factory that supplies CancelOrderApi by handing a Retrofit instance to
 * CancelOrderNetworkModule.
 */
package com.taltelin.mobile.cancelorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelOrderNetworkModule_ProvideCancelOrderApiFactory implements Factory<CancelOrderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CancelOrderNetworkModule_ProvideCancelOrderApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CancelOrderApi get() {
    // A Retrofit is fetched from its provider on every call, and the module is asked for a new API
    // each time.
    return provideCancelOrderApi(retrofitProvider.get());
  }

  public static CancelOrderNetworkModule_ProvideCancelOrderApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CancelOrderNetworkModule_ProvideCancelOrderApiFactory(retrofitProvider);
  }

  public static CancelOrderApi provideCancelOrderApi(Retrofit retrofit) {
    // Throws if the module's provides method returns null, so a null API never reaches injection.
    return Preconditions.checkNotNullFromProvides(CancelOrderNetworkModule.INSTANCE.provideCancelOrderApi(retrofit));
  }
}
