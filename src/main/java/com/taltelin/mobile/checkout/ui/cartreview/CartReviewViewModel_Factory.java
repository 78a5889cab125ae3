/*
 * Builds CartReviewViewModel objects by constructor injection from thirteen providers. The
 * constructor or create stores the providers. get then asks each provider for a value and passes
 * the thirteen values to newInstance, which calls the view model constructor with them in the same
 * order. newInstance is static and takes plain values, so code that already holds the dependencies
 * can build a view model without any providers. No instance is kept here: each get call runs the
 * constructor again and asks every provider once more.
 */
package com.taltelin.mobile.checkout.ui.cartreview;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.controller.CheckoutHost;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager;
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManagerV2;
import com.taltelin.mobile.checkout.ui.cartreview.analytics.SubstitutionsAnalyticsManager;
import com.taltelin.mobile.checkout.ui.orderreview.promos.PromoAnalyticsManager;
import com.taltelin.mobile.checkout.utils.EBTUtil;
import com.taltelin.mobile.checkout.utils.QuoteItemHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets the surrounding injection code call get whenever it needs a
 * CartReviewViewModel. Each call produces a new one.
 */
public final class CartReviewViewModel_Factory implements Factory<CartReviewViewModel> {
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CreateOrderServiceManager> createOrderServiceManagerProvider;

  private final Provider<SubstitutionsAnalyticsManager> substitutionsAnalyticsManagerProvider;

  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider;

  private final Provider<CheckoutHost> checkoutHostProvider;

  /**
   * Supplies an Android Context. Which Context arrives depends on the binding behind this
   * provider, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EBTUtil> ebtUtilProvider;

  private final Provider<QuoteItemHelper> quoteItemHelperProvider;

  /**
   * A second order-creation dependency kept beside createOrderServiceManagerProvider. The view
   * model receives both of them.
   */
  private final Provider<CreateOrderServiceManagerV2> createOrderServiceManagerV2Provider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Stores the thirteen providers without calling any of them, so building the factory resolves no
   * dependencies. A null provider is only noticed when get runs.
   */
  public CartReviewViewModel_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CreateOrderServiceManager> createOrderServiceManagerProvider,
      Provider<SubstitutionsAnalyticsManager> substitutionsAnalyticsManagerProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<Context> contextProvider,
      Provider<EBTUtil> ebtUtilProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CreateOrderServiceManagerV2> createOrderServiceManagerV2Provider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.createOrderServiceManagerProvider = createOrderServiceManagerProvider;
    this.substitutionsAnalyticsManagerProvider = substitutionsAnalyticsManagerProvider;
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.promoAnalyticsManagerProvider = promoAnalyticsManagerProvider;
    this.checkoutHostProvider = checkoutHostProvider;
    this.contextProvider = contextProvider;
    this.ebtUtilProvider = ebtUtilProvider;
    this.quoteItemHelperProvider = quoteItemHelperProvider;
    this.createOrderServiceManagerV2Provider = createOrderServiceManagerV2Provider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * Provider calls run left to right in argument order. If one throws, the providers after it are
   * not called and no view model is returned.
   */
  @Override
  public CartReviewViewModel get() {
    return newInstance(cartHelperProvider.get(), clickListCheckoutProvider.get(), createOrderServiceManagerProvider.get(), substitutionsAnalyticsManagerProvider.get(), inAuthFraudServiceProvider.get(), promoAnalyticsManagerProvider.get(), checkoutHostProvider.get(), contextProvider.get(), ebtUtilProvider.get(), quoteItemHelperProvider.get(), createOrderServiceManagerV2Provider.get(), configurationComponentProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * A static counterpart of the constructor with the same parameter order. It returns the concrete
   * factory type.
   */
  public static CartReviewViewModel_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CreateOrderServiceManager> createOrderServiceManagerProvider,
      Provider<SubstitutionsAnalyticsManager> substitutionsAnalyticsManagerProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<PromoAnalyticsManager> promoAnalyticsManagerProvider,
      Provider<CheckoutHost> checkoutHostProvider, Provider<Context> contextProvider,
      Provider<EBTUtil> ebtUtilProvider, Provider<QuoteItemHelper> quoteItemHelperProvider,
      Provider<CreateOrderServiceManagerV2> createOrderServiceManagerV2Provider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new CartReviewViewModel_Factory(cartHelperProvider, clickListCheckoutProvider, createOrderServiceManagerProvider, substitutionsAnalyticsManagerProvider, inAuthFraudServiceProvider, promoAnalyticsManagerProvider, checkoutHostProvider, contextProvider, ebtUtilProvider, quoteItemHelperProvider, createOrderServiceManagerV2Provider, configurationComponentProvider, lafSelectorsProvider);
  }

  /**
   * Passes the values straight to the CartReviewViewModel constructor, so its parameter order must
   * match that constructor's and the order used in get. Callers that already hold all thirteen
   * objects can use it directly.
   */
  public static CartReviewViewModel newInstance(CartHelper cartHelper,
      ClickListCheckout clickListCheckout, CreateOrderServiceManager createOrderServiceManager,
      SubstitutionsAnalyticsManager substitutionsAnalyticsManager,
      InAuthFraudService inAuthFraudService, PromoAnalyticsManager promoAnalyticsManager,
      CheckoutHost checkoutHost, Context context, EBTUtil ebtUtil,
      QuoteItemHelper quoteItemHelper, CreateOrderServiceManagerV2 createOrderServiceManagerV2,
      ConfigurationComponent configurationComponent, LAFSelectors lafSelectors) {
    return new CartReviewViewModel(cartHelper, clickListCheckout, createOrderServiceManager, substitutionsAnalyticsManager, inAuthFraudService, promoAnalyticsManager, checkoutHost, context, ebtUtil, quoteItemHelper, createOrderServiceManagerV2, configurationComponent, lafSelectors);
  }
}
