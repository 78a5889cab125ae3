/*
 * Supplies a CartRetrofitEndPoint by passing the Retrofit instance from the provider to
 * CartModule.Companion.provideCartRetrofitEndpoint. There is no caching, so every get call
 * resolves Retrofit again and runs the companion method again.
 */
package com.taltelin.mobile.newcart.injection;

import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartModule_Companion_ProvideCartRetrofitEndpointFactory implements Factory<CartRetrofitEndPoint> {
  private final Provider<Retrofit> retrofitProvider;

  public CartModule_Companion_ProvideCartRetrofitEndpointFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartRetrofitEndPoint get() {
    return provideCartRetrofitEndpoint(retrofitProvider.get());
  }

  public static CartModule_Companion_ProvideCartRetrofitEndpointFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CartModule_Companion_ProvideCartRetrofitEndpointFactory(retrofitProvider);
  }

  public static CartRetrofitEndPoint provideCartRetrofitEndpoint(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a null endpoint fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(CartModule.Companion.provideCartRetrofitEndpoint(retrofit));
  }
}
