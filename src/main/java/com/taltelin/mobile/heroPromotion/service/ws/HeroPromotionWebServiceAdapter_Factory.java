/*
 * Builds HeroPromotionWebServiceAdapter instances from three injected providers: the promotion
 * API, the TaltelinBanner and an Android Context. get() resolves all three and passes them to the
 * adapter's constructor. The static newInstance builds an adapter from ready-made values, with no
 * providers involved.
 */
package com.taltelin.mobile.heroPromotion.service.ws;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeroPromotionWebServiceAdapter_Factory implements Factory<HeroPromotionWebServiceAdapter> {
  /**
   * Each provider is resolved on every get(), never cached here, so each call can produce a fresh
   * adapter.
   */
  private final Provider<HeroPromotionApi> heroPromotionApiProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Context> contextProvider;

  public HeroPromotionWebServiceAdapter_Factory(
      Provider<HeroPromotionApi> heroPromotionApiProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<Context> contextProvider) {
    this.heroPromotionApiProvider = heroPromotionApiProvider;
    this.bannerProvider = bannerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeroPromotionWebServiceAdapter get() {
    // The dependencies are resolved in constructor-argument order: API, banner, then Context.
    return newInstance(heroPromotionApiProvider.get(), bannerProvider.get(), contextProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; nothing is resolved until get() is called.
   */
  public static HeroPromotionWebServiceAdapter_Factory create(
      Provider<HeroPromotionApi> heroPromotionApiProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<Context> contextProvider) {
    return new HeroPromotionWebServiceAdapter_Factory(heroPromotionApiProvider, bannerProvider, contextProvider);
  }

  /**
   * Calls the adapter's constructor directly with the given values, and no null checks are made
   * here.
   */
  public static HeroPromotionWebServiceAdapter newInstance(HeroPromotionApi heroPromotionApi,
      TaltelinBanner banner, Context context) {
    return new HeroPromotionWebServiceAdapter(heroPromotionApi, banner, context);
  }
}
