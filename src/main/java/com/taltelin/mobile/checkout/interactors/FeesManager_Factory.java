/*
 * Dagger factory that builds a FeesManager from five providers: fulfillment service, cart helper,
 * checkout, banner and customer profile repository. The constructor stores the providers, and each
 * get() asks every provider for a value and passes the values to newInstance in that fixed order.
 * Whether those dependencies are shared or newly made depends on how the providers are scoped.
 * create() is the static entry used when wiring the factory. newInstance() builds a FeesManager
 * straight from ready instances, with no providers involved.
 */
package com.taltelin.mobile.checkout.interactors;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.service.api.FulfillmentService;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeesManager_Factory implements Factory<FeesManager> {
  private final Provider<FulfillmentService> fulfillmentServiceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public FeesManager_Factory(Provider<FulfillmentService> fulfillmentServiceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.fulfillmentServiceProvider = fulfillmentServiceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public FeesManager get() {
    // The providers are called again on every get() and nothing is cached here, so each call
    // returns a new FeesManager.
    return newInstance(fulfillmentServiceProvider.get(), cartHelperProvider.get(), clickListCheckoutProvider.get(), taltelinBannerProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static FeesManager_Factory create(Provider<FulfillmentService> fulfillmentServiceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new FeesManager_Factory(fulfillmentServiceProvider, cartHelperProvider, clickListCheckoutProvider, taltelinBannerProvider, customerProfileRepositoryProvider);
  }

  /**
   * Passes its arguments straight to the FeesManager constructor in the same order, without
   * checking any of them for null.
   */
  public static FeesManager newInstance(FulfillmentService fulfillmentService,
      CartHelper cartHelper, ClickListCheckout clickListCheckout, TaltelinBanner taltelinBanner,
      CustomerProfileRepository customerProfileRepository) {
    return new FeesManager(fulfillmentService, cartHelper, clickListCheckout, taltelinBanner, customerProfileRepository);
  }
}
