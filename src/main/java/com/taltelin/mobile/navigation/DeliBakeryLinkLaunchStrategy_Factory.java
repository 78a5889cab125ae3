/*
 * Supplies DeliBakeryLinkLaunchStrategy instances by holding five providers and resolving them
 * only when get() runs. get() pulls one value from each provider and passes them to newInstance,
 * which calls the strategy's constructor. create() and the public constructor are two ways to
 * obtain the same kind of factory. Nothing is cached, so each get() builds a new strategy.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliBakeryLinkLaunchStrategy_Factory implements Factory<DeliBakeryLinkLaunchStrategy> {
  /**
   * The five provider fields are set once at construction and never reassigned. A null provider is
   * not rejected here; it shows up only as a NullPointerException on the first get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public DeliBakeryLinkLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public DeliBakeryLinkLaunchStrategy get() {
    // Arguments are evaluated left to right, so the providers are queried in this order: context,
    // banner, user manager, store manager, profile repository. If one throws, the later ones are
    // not called and no strategy is built.
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), userManagerComponentProvider.get(), storeManagerComponentProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static DeliBakeryLinkLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new DeliBakeryLinkLaunchStrategy_Factory(contextProvider, taltelinBannerProvider, userManagerComponentProvider, storeManagerComponentProvider, customerProfileRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it can build a strategy without any
   * providers.
   */
  public static DeliBakeryLinkLaunchStrategy newInstance(Context context, TaltelinBanner taltelinBanner,
      TaltelinUserManagerComponent userManagerComponent,
      StoreManagerComponent storeManagerComponent,
      CustomerProfileRepository customerProfileRepository) {
    return new DeliBakeryLinkLaunchStrategy(context, taltelinBanner, userManagerComponent, storeManagerComponent, customerProfileRepository);
  }
}
