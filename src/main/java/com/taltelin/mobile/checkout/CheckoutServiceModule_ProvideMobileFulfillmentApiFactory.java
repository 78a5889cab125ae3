/*
 * Supplies MobileFulfillmentApi through Dagger by delegating to
 * CheckoutServiceModule.provideMobileFulfillmentApi with a Retrofit taken from the provider. The
 * get method fetches Retrofit on each call and routes it through the static helper, which rejects
 * a null result from the module.
 */
package com.taltelin.mobile.checkout;

import com.taltelin.mobile.checkout.service.api.MobileFulfillmentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutServiceModule_ProvideMobileFulfillmentApiFactory implements Factory<MobileFulfillmentApi> {
  private final CheckoutServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CheckoutServiceModule_ProvideMobileFulfillmentApiFactory(CheckoutServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MobileFulfillmentApi get() {
    return provideMobileFulfillmentApi(module, retrofitProvider.get());
  }

  public static CheckoutServiceModule_ProvideMobileFulfillmentApiFactory create(
      CheckoutServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new CheckoutServiceModule_ProvideMobileFulfillmentApiFactory(module, retrofitProvider);
  }

  public static MobileFulfillmentApi provideMobileFulfillmentApi(CheckoutServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here instead of reaching the code that injected it.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileFulfillmentApi(retrofit));
  }
}
