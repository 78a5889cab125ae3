/*
 * Builds RecommendedProductWebServiceAdapter objects by pairing a RecommendedProductsService with
 * a banner value, both taken from providers when get() runs. create() returns a new factory on
 * every call, unlike the dependency-free factories that reuse one instance, because this factory
 * must hold its two providers.
 */
package com.taltelin.mobile.itemcache.service.ws;

import com.taltelin.mobile.context.TaltelinBanner;

import commons.service.RecommendedProductsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedProductWebServiceAdapter_Factory implements Factory<RecommendedProductWebServiceAdapter> {
  private final Provider<RecommendedProductsService> recommendedProductsServiceProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public RecommendedProductWebServiceAdapter_Factory(
      Provider<RecommendedProductsService> recommendedProductsServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.recommendedProductsServiceProvider = recommendedProductsServiceProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public RecommendedProductWebServiceAdapter get() {
    // Both providers are read on each call, so a fresh adapter is returned every time.
    return newInstance(recommendedProductsServiceProvider.get(), taltelinBannerProvider.get());
  }

  public static RecommendedProductWebServiceAdapter_Factory create(
      Provider<RecommendedProductsService> recommendedProductsServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new RecommendedProductWebServiceAdapter_Factory(recommendedProductsServiceProvider, taltelinBannerProvider);
  }

  public static RecommendedProductWebServiceAdapter newInstance(
      RecommendedProductsService recommendedProductsService, TaltelinBanner taltelinBanner) {
    return new RecommendedProductWebServiceAdapter(recommendedProductsService, taltelinBanner);
  }
}
