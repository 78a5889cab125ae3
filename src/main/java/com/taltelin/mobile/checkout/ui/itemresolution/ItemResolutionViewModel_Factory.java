/*
 * Builds ItemResolutionViewModel objects from eight providers covering checkout state, the cart,
 * substitution lookups, the banner, search, a Context, analytics and the checkout host. The
 * providers are stored at construction. get asks each one for a value in argument order and passes
 * the eight values to newInstance, which runs the view model constructor. Each get call makes a
 * fresh view model and calls every provider again, and nothing is held between calls.
 */
package com.taltelin.mobile.checkout.ui.itemresolution;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.controller.CheckoutHost;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.commons.service.ProductSubstitutionsFetcher;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.home.search.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemResolutionViewModel_Factory implements Factory<ItemResolutionViewModel> {
  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ProductSubstitutionsFetcher> productSubstitutionsFetcherProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the analytics manager. ItemResolutionAnalyticsManager_Factory in this package can
   * build one from an AnalyticsManager provider.
   */
  private final Provider<ItemResolutionAnalyticsManager> itemResolutionAnalyticsManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  /**
   * Stores the providers without calling any of them. A null provider is only noticed once get
   * runs.
   */
  public ItemResolutionViewModel_Factory(Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ProductSubstitutionsFetcher> productSubstitutionsFetcherProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Context> contextProvider,
      Provider<ItemResolutionAnalyticsManager> itemResolutionAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider) {
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.productSubstitutionsFetcherProvider = productSubstitutionsFetcherProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.contextProvider = contextProvider;
    this.itemResolutionAnalyticsManagerProvider = itemResolutionAnalyticsManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
  }

  /**
   * Provider calls happen left to right. If one throws, later providers are skipped and no view
   * model is returned.
   */
  @Override
  public ItemResolutionViewModel get() {
    return newInstance(clickListCheckoutProvider.get(), cartHelperProvider.get(), productSubstitutionsFetcherProvider.get(), taltelinBannerProvider.get(), searchRepositoryProvider.get(), contextProvider.get(), itemResolutionAnalyticsManagerProvider.get(), checkoutHostProvider.get());
  }

  /**
   * Same as the constructor, but static. It returns the concrete factory type.
   */
  public static ItemResolutionViewModel_Factory create(
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ProductSubstitutionsFetcher> productSubstitutionsFetcherProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<Context> contextProvider,
      Provider<ItemResolutionAnalyticsManager> itemResolutionAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider) {
    return new ItemResolutionViewModel_Factory(clickListCheckoutProvider, cartHelperProvider, productSubstitutionsFetcherProvider, taltelinBannerProvider, searchRepositoryProvider, contextProvider, itemResolutionAnalyticsManagerProvider, checkoutHostProvider);
  }

  /**
   * The static path for code that already holds the eight dependencies. The argument order must
   * match the view model constructor's parameter order.
   */
  public static ItemResolutionViewModel newInstance(ClickListCheckout clickListCheckout,
      CartHelper cartHelper, ProductSubstitutionsFetcher productSubstitutionsFetcher,
      TaltelinBanner taltelinBanner, SearchRepository searchRepository, Context context,
      ItemResolutionAnalyticsManager itemResolutionAnalyticsManager, CheckoutHost checkoutHost) {
    return new ItemResolutionViewModel(clickListCheckout, cartHelper, productSubstitutionsFetcher, taltelinBanner, searchRepository, context, itemResolutionAnalyticsManager, checkoutHost);
  }
}
