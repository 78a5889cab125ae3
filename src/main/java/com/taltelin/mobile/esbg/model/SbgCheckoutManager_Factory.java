/*
 * Builds SbgCheckoutManager objects from a CheckoutService, an Android Context and a
 * TaltelinBanner, each taken from its own Provider. get fetches the three values in that order and
 * passes them to newInstance, which calls the SbgCheckoutManager constructor, so each get creates
 * a new manager. The static create matches the constructor, and newInstance lets a caller skip the
 * providers.
 */
package com.taltelin.mobile.esbg.model;

import android.content.Context;

import com.taltelin.mobile.checkout.CheckoutService;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgCheckoutManager_Factory implements Factory<SbgCheckoutManager> {
  private final Provider<CheckoutService> checkoutServiceProvider;

  /**
   * Which Context is handed over, and for how long it lives, is decided by this provider, not by
   * the factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public SbgCheckoutManager_Factory(
      Provider<CheckoutService> checkoutServiceProvider, 
      Provider<Context> contextProvider, 
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public SbgCheckoutManager get() {
    return newInstance(checkoutServiceProvider.get(), contextProvider.get(), taltelinBannerProvider.get());
  }

  public static SbgCheckoutManager_Factory create(
      Provider<CheckoutService> checkoutServiceProvider, 
      Provider<Context> contextProvider, 
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new SbgCheckoutManager_Factory(checkoutServiceProvider, contextProvider, taltelinBannerProvider);
  }

  public static SbgCheckoutManager newInstance(CheckoutService checkoutService, Context context, TaltelinBanner taltelinBanner) {
    return new SbgCheckoutManager(checkoutService, context, taltelinBanner);
  }
}
