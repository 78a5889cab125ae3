/*
 * Dagger factory that builds a GetCardServiceManager from four providers: wallet service,
 * checkout, customer profile repository and banner. Each get() pulls one value from every provider
 * and hands them to newInstance in that fixed order, which differs from the order used by the fees
 * factory. create() wraps the providers into a factory. newInstance() builds a
 * GetCardServiceManager directly when the dependencies are already at hand.
 */
package com.taltelin.mobile.checkout.interactors;

import com.taltelin.mobile.checkout.domain.ClickListCheckout;
import com.taltelin.mobile.checkout.payment.WalletService;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardServiceManager_Factory implements Factory<GetCardServiceManager> {
  private final Provider<WalletService> walletServiceProvider;

  private final Provider<ClickListCheckout> clickListCheckoutProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public GetCardServiceManager_Factory(Provider<WalletService> walletServiceProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.walletServiceProvider = walletServiceProvider;
    this.clickListCheckoutProvider = clickListCheckoutProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public GetCardServiceManager get() {
    // Every call resolves all four providers again and returns a new GetCardServiceManager.
    return newInstance(walletServiceProvider.get(), clickListCheckoutProvider.get(), customerProfileRepositoryProvider.get(), taltelinBannerProvider.get());
  }

  public static GetCardServiceManager_Factory create(
      Provider<WalletService> walletServiceProvider,
      Provider<ClickListCheckout> clickListCheckoutProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new GetCardServiceManager_Factory(walletServiceProvider, clickListCheckoutProvider, customerProfileRepositoryProvider, taltelinBannerProvider);
  }

  /**
   * The arguments go to the GetCardServiceManager constructor unchanged and in this order.
   */
  public static GetCardServiceManager newInstance(WalletService walletService,
      ClickListCheckout clickListCheckout, CustomerProfileRepository customerProfileRepository,
      TaltelinBanner taltelinBanner) {
    return new GetCardServiceManager(walletService, clickListCheckout, customerProfileRepository, taltelinBanner);
  }
}
