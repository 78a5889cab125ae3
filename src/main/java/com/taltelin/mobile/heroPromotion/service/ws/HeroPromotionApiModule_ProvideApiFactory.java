/*
 * Supplies a HeroPromotionApi by passing a Retrofit instance, taken from an injected provider, to
 * HeroPromotionApiModule.provideApi. A null result from the module fails at once instead of being
 * handed on.
 */
package com.taltelin.mobile.heroPromotion.service.ws;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HeroPromotionApiModule_ProvideApiFactory implements Factory<HeroPromotionApi> {
  private final HeroPromotionApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HeroPromotionApiModule_ProvideApiFactory(HeroPromotionApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HeroPromotionApi get() {
    // Asks the provider for Retrofit and calls the module again on each get(), so any sharing
    // depends on how the providers are scoped.
    return provideApi(module, retrofitProvider.get());
  }

  public static HeroPromotionApiModule_ProvideApiFactory create(HeroPromotionApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HeroPromotionApiModule_ProvideApiFactory(module, retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if module.provideApi returns null.
   */
  public static HeroPromotionApi provideApi(HeroPromotionApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideApi(retrofit));
  }
}
