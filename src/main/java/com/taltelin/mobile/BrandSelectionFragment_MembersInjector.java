/*
 * Fills in the two injected members of a BrandSelectionFragment for Dagger: a
 * DispatchingAndroidInjector declared on its base fragment and a TaltelinBanner on the fragment
 * itself. Both providers are stored at construction and read only when injectMembers runs, so each
 * injection pulls the values current at that moment.
 */
package com.taltelin.mobile;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrandSelectionFragment_MembersInjector implements MembersInjector<BrandSelectionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public BrandSelectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<BrandSelectionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new BrandSelectionFragment_MembersInjector(androidInjectorProvider, bannerProvider);
  }

  @Override
  public void injectMembers(BrandSelectionFragment instance) {
    // The base fragment's field is set through BaseFragment_MembersInjector before the banner, and
    // each provider's get() runs once per injection.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.BrandSelectionFragment.banner")
  public static void injectBanner(BrandSelectionFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
