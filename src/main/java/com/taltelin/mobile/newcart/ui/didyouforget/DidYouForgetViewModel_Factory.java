/*
 * Builds DidYouForgetViewModel instances from a RecommendationsUtil, a CartHelper and a
 * DidYouForgetAnalyticsWrapper. create only stores the three Providers. get later pulls one value
 * from each and hands them, in constructor order, to newInstance. Every get returns a new view
 * model.
 */
package com.taltelin.mobile.newcart.ui.didyouforget;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.productrecommendations.util.RecommendationsUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DidYouForgetViewModel_Factory implements Factory<DidYouForgetViewModel> {
  private final Provider<RecommendationsUtil> recommendationsUtilProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<DidYouForgetAnalyticsWrapper> analyticsWrapperProvider;

  public DidYouForgetViewModel_Factory(Provider<RecommendationsUtil> recommendationsUtilProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<DidYouForgetAnalyticsWrapper> analyticsWrapperProvider) {
    this.recommendationsUtilProvider = recommendationsUtilProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public DidYouForgetViewModel get() {
    // No caching happens here: two get calls make two view models and make six Provider calls in
    // all.
    return newInstance(recommendationsUtilProvider.get(), cartHelperProvider.get(), analyticsWrapperProvider.get());
  }

  public static DidYouForgetViewModel_Factory create(
      Provider<RecommendationsUtil> recommendationsUtilProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<DidYouForgetAnalyticsWrapper> analyticsWrapperProvider) {
    return new DidYouForgetViewModel_Factory(recommendationsUtilProvider, cartHelperProvider, analyticsWrapperProvider);
  }

  public static DidYouForgetViewModel newInstance(RecommendationsUtil recommendationsUtil,
      CartHelper cartHelper, DidYouForgetAnalyticsWrapper analyticsWrapper) {
    // newInstance adds no checks or defaults; it lets a caller holding plain values build a view
    // model without Providers.
    return new DidYouForgetViewModel(recommendationsUtil, cartHelper, analyticsWrapper);
  }
}
