/*
 * Produces LoyaltyCardLaunchStrategy objects from a Context provider and a
 * CustomerProfileRepository provider. Both are kept from construction and read only when get()
 * runs. The resolved values go to newInstance, which constructs the strategy.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyCardLaunchStrategy_Factory implements Factory<LoyaltyCardLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public LoyaltyCardLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public LoyaltyCardLaunchStrategy get() {
    // The Context is fetched before the repository, and a new strategy is returned each time.
    return newInstance(contextProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static LoyaltyCardLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new LoyaltyCardLaunchStrategy_Factory(contextProvider, customerProfileRepositoryProvider);
  }

  /**
   * Builds the strategy straight from a Context and repository that are already available, with no
   * providers involved.
   */
  public static LoyaltyCardLaunchStrategy newInstance(Context context,
      CustomerProfileRepository customerProfileRepository) {
    return new LoyaltyCardLaunchStrategy(context, customerProfileRepository);
  }
}
