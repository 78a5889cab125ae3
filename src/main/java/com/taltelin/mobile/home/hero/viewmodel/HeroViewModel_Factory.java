/*
 * Supplies HeroViewModel instances to Dagger: create wraps two providers, get pulls one value from
 * each, and newInstance calls the view model constructor with them.
 */
package com.taltelin.mobile.home.hero.viewmodel;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.promotion.service.is.PromotionsDataNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a HeroViewModel from a TaltelinContext and a PromotionsDataNotifier, resolving both
 * providers each time get() runs.
 */
public final class HeroViewModel_Factory implements Factory<HeroViewModel> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<PromotionsDataNotifier> promotionsDataNotifierProvider;

  public HeroViewModel_Factory(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<PromotionsDataNotifier> promotionsDataNotifierProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.promotionsDataNotifierProvider = promotionsDataNotifierProvider;
  }

  @Override
  public HeroViewModel get() {
    // The context is fetched before the notifier, so any side effect of the first provider happens
    // first. Nothing is cached, so two get calls yield two separate view models.
    return newInstance(taltelinContextProvider.get(), promotionsDataNotifierProvider.get());
  }

  public static HeroViewModel_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<PromotionsDataNotifier> promotionsDataNotifierProvider) {
    return new HeroViewModel_Factory(taltelinContextProvider, promotionsDataNotifierProvider);
  }

  /**
   * Static so a caller that already holds both values can build the view model without any
   * Provider.
   */
  public static HeroViewModel newInstance(
      TaltelinContext taltelinContext, PromotionsDataNotifier promotionsDataNotifier) {
    return new HeroViewModel(taltelinContext, promotionsDataNotifier);
  }
}
