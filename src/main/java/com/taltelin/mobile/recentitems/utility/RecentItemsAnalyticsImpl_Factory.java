/*
 * Builds RecentItemsAnalyticsImpl objects for Dagger by holding one Provider for each of the five
 * constructor arguments. Each get() call asks every provider for a value and passes the values to
 * newInstance, which calls the constructor, so every call yields a new instance. Whether the
 * dependencies are shared across calls depends on the providers passed in, since nothing here
 * caches. create is the static way to build the factory from providers. newInstance lets code that
 * already holds the dependencies construct the object without providers.
 */
package com.taltelin.mobile.recentitems.utility;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentItemsAnalyticsImpl_Factory implements Factory<RecentItemsAnalyticsImpl> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<EngageModalityDrawerAnalyticsWrapper>
      modalityDrawerAnalyticsWrapperProvider;

  private final Provider<ProductCouponAnalyticActionManager>
      productCouponAnalyticActionManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created until
   * get() runs.
   */
  public RecentItemsAnalyticsImpl_Factory(
      Provider<CartHelper> cartHelperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> modalityDrawerAnalyticsWrapperProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.modalityDrawerAnalyticsWrapperProvider = modalityDrawerAnalyticsWrapperProvider;
    this.productCouponAnalyticActionManagerProvider = productCouponAnalyticActionManagerProvider;
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public RecentItemsAnalyticsImpl get() {
    // The arguments must follow newInstance's parameter order. Because the five types all differ,
    // a wrong order fails to compile rather than silently swapping values.
    return newInstance(
        cartHelperProvider.get(),
        modalityDrawerAnalyticsWrapperProvider.get(),
        productCouponAnalyticActionManagerProvider.get(),
        telemeterProvider.get(),
        lafSelectorsProvider.get());
  }

  public static RecentItemsAnalyticsImpl_Factory create(
      Provider<CartHelper> cartHelperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> modalityDrawerAnalyticsWrapperProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new RecentItemsAnalyticsImpl_Factory(
        cartHelperProvider,
        modalityDrawerAnalyticsWrapperProvider,
        productCouponAnalyticActionManagerProvider,
        telemeterProvider,
        lafSelectorsProvider);
  }

  /**
   * Passes the values straight to the constructor with no null checks, so any null handling is
   * left to RecentItemsAnalyticsImpl.
   */
  public static RecentItemsAnalyticsImpl newInstance(
      CartHelper cartHelper,
      EngageModalityDrawerAnalyticsWrapper modalityDrawerAnalyticsWrapper,
      ProductCouponAnalyticActionManager productCouponAnalyticActionManager,
      Telemeter telemeter,
      LAFSelectors lafSelectors) {
    return new RecentItemsAnalyticsImpl(
        cartHelper,
        modalityDrawerAnalyticsWrapper,
        productCouponAnalyticActionManager,
        telemeter,
        lafSelectors);
  }
}
