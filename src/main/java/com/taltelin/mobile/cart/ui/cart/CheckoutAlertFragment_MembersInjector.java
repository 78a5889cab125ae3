/*
 * Fills the injectable fields of a CheckoutAlertFragment from two providers: the Android injector,
 * which belongs to the fragment's abstract base, and a TaltelinBanner. Both providers are queried
 * on every injectMembers call, so whether instances are shared depends on the bindings behind
 * them.
 */
package com.taltelin.mobile.cart.ui.cart;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CheckoutAlertFragment_MembersInjector implements MembersInjector<CheckoutAlertFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public CheckoutAlertFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<CheckoutAlertFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new CheckoutAlertFragment_MembersInjector(androidInjectorProvider, bannerProvider);
  }

  @Override
  public void injectMembers(CheckoutAlertFragment instance) {
    // The inherited field is set first, through the base class's own static helper, so superclass
    // members are filled before this class's banner field.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Static so component code holding a banner can set it without this injector; the field is
   * assigned directly, so it must stay non-private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.ui.cart.CheckoutAlertFragment.banner")
  public static void injectBanner(CheckoutAlertFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
