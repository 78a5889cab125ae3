/*
 * Supplies MyPurchasesActionViewModel instances by combining six providers captured at
 * construction. get() requests one value from each provider and hands them to newInstance, which
 * calls the view model constructor. create is a static equivalent of the constructor, and
 * newInstance lets a caller build the view model from values it already holds.
 */
package com.taltelin.mobile.mypurchases.actions;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.mypurchases.common.network.SimpleStoreFetcher;
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics;
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesActionViewModel_Factory implements Factory<MyPurchasesActionViewModel> {
  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  private final Provider<SearchCategoryFetcher> categoryFetcherProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<SimpleStoreFetcher> storeFetcherProvider;

  /**
   * Parameter order is the same here, in create and in newInstance: analytics, category fetcher,
   * cart helper, LAFSelectors, telemeter, store fetcher; every type differs, so a mix-up fails to
   * compile.
   */
  public MyPurchasesActionViewModel_Factory(Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<SearchCategoryFetcher> categoryFetcherProvider,
      Provider<CartHelper> cartHelperProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Telemeter> telemeterProvider, Provider<SimpleStoreFetcher> storeFetcherProvider) {
    this.analyticsProvider = analyticsProvider;
    this.categoryFetcherProvider = categoryFetcherProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.telemeterProvider = telemeterProvider;
    this.storeFetcherProvider = storeFetcherProvider;
  }

  @Override
  public MyPurchasesActionViewModel get() {
    // Each call builds a new view model; whether its dependencies are shared between calls depends
    // on how each provider is bound, not on this factory.
    return newInstance(analyticsProvider.get(), categoryFetcherProvider.get(), cartHelperProvider.get(), lafSelectorsProvider.get(), telemeterProvider.get(), storeFetcherProvider.get());
  }

  public static MyPurchasesActionViewModel_Factory create(
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<SearchCategoryFetcher> categoryFetcherProvider,
      Provider<CartHelper> cartHelperProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Telemeter> telemeterProvider, Provider<SimpleStoreFetcher> storeFetcherProvider) {
    return new MyPurchasesActionViewModel_Factory(analyticsProvider, categoryFetcherProvider, cartHelperProvider, lafSelectorsProvider, telemeterProvider, storeFetcherProvider);
  }

  public static MyPurchasesActionViewModel newInstance(MyPurchasesAnalytics analytics,
      SearchCategoryFetcher categoryFetcher, CartHelper cartHelper, LAFSelectors lafSelectors,
      Telemeter telemeter, SimpleStoreFetcher storeFetcher) {
    // Arguments are passed through in the same order the MyPurchasesActionViewModel constructor
    // declares them.
    return new MyPurchasesActionViewModel(analytics, categoryFetcher, cartHelper, lafSelectors, telemeter, storeFetcher);
  }
}
