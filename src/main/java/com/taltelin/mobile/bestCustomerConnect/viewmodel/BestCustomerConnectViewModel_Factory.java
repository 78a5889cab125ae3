/*
 * Creates BestCustomerConnectViewModel objects from four dependencies: the repository, the
 * analytics manager, the customer profile repository and the dynamic link helper. The factory
 * stores one provider per dependency and reads them only in get(), which then calls the static
 * newInstance. newInstance can also be called directly with ready objects, bypassing the
 * providers.
 */
package com.taltelin.mobile.bestCustomerConnect.viewmodel;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.banner.DynamicLinkUrlHelper;
import com.taltelin.mobile.bestCustomerConnect.repository.BestCustomerConnectRepo;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestCustomerConnectViewModel_Factory implements Factory<BestCustomerConnectViewModel> {
  private final Provider<BestCustomerConnectRepo> bestCustomerConnectRepoProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CustomerProfileRepository> customerRepositoryProvider;

  private final Provider<DynamicLinkUrlHelper> dynamicLinkUrlHelperProvider;

  public BestCustomerConnectViewModel_Factory(
      Provider<BestCustomerConnectRepo> bestCustomerConnectRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CustomerProfileRepository> customerRepositoryProvider,
      Provider<DynamicLinkUrlHelper> dynamicLinkUrlHelperProvider) {
    this.bestCustomerConnectRepoProvider = bestCustomerConnectRepoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.dynamicLinkUrlHelperProvider = dynamicLinkUrlHelperProvider;
  }

  @Override
  public BestCustomerConnectViewModel get() {
    // Provider values are taken in constructor-argument order, and each call returns a new view
    // model even when the providers return the same dependencies.
    return newInstance(bestCustomerConnectRepoProvider.get(), analyticsManagerProvider.get(), customerRepositoryProvider.get(), dynamicLinkUrlHelperProvider.get());
  }

  public static BestCustomerConnectViewModel_Factory create(
      Provider<BestCustomerConnectRepo> bestCustomerConnectRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CustomerProfileRepository> customerRepositoryProvider,
      Provider<DynamicLinkUrlHelper> dynamicLinkUrlHelperProvider) {
    return new BestCustomerConnectViewModel_Factory(bestCustomerConnectRepoProvider, analyticsManagerProvider, customerRepositoryProvider, dynamicLinkUrlHelperProvider);
  }

  public static BestCustomerConnectViewModel newInstance(
      BestCustomerConnectRepo bestCustomerConnectRepo, AnalyticsManager analyticsManager,
      CustomerProfileRepository customerRepository, DynamicLinkUrlHelper dynamicLinkUrlHelper) {
    // Arguments are passed straight through with no null checks. If the view model constructor
    // changes its parameters, this method, get(), create() and the provider fields must change
    // together.
    return new BestCustomerConnectViewModel(bestCustomerConnectRepo, analyticsManager, customerRepository, dynamicLinkUrlHelper);
  }
}
