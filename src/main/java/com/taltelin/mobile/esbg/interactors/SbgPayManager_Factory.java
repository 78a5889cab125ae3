/*
 * Builds SbgPayManager objects from a bag manager, a customer profile repository and a checkout
 * service, each reached through a Provider. get asks the three providers for values and hands them
 * to newInstance, which calls the SbgPayManager constructor, so every get yields a new
 * SbgPayManager. The bag manager comes from a Provider<SbgBagManager>, so an SbgBagManager_Factory
 * can serve as that provider and chain the two factories together.
 */
package com.taltelin.mobile.esbg.interactors;

import com.taltelin.mobile.checkout.CheckoutService;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgPayManager_Factory implements Factory<SbgPayManager> {
  private final Provider<SbgBagManager> sbgBagManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<CheckoutService> checkoutServiceProvider;

  public SbgPayManager_Factory(
      Provider<SbgBagManager> sbgBagManagerProvider, 
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider, 
      Provider<CheckoutService> checkoutServiceProvider) {
    this.sbgBagManagerProvider = sbgBagManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
  }

  @Override
  public SbgPayManager get() {
    // The providers are queried left to right, bag manager first. An exception from one of them
    // ends the call before the later providers run.
    return newInstance(sbgBagManagerProvider.get(), customerProfileRepositoryProvider.get(), checkoutServiceProvider.get());
  }

  public static SbgPayManager_Factory create(
      Provider<SbgBagManager> sbgBagManagerProvider, 
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider, 
      Provider<CheckoutService> checkoutServiceProvider) {
    return new SbgPayManager_Factory(sbgBagManagerProvider, customerProfileRepositoryProvider, checkoutServiceProvider);
  }

  public static SbgPayManager newInstance(SbgBagManager sbgBagManager, CustomerProfileRepository customerProfileRepository, CheckoutService checkoutService) {
    return new SbgPayManager(sbgBagManager, customerProfileRepository, checkoutService);
  }
}
