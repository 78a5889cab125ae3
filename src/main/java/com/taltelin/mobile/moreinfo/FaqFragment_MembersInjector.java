/*
 * Fills the three injectable fields of an already constructed FaqFragment. The android injector
 * goes in through AbstractFragment's injector, followed by the view model factory and banner
 * declared on this fragment. injectMembers asks each provider once per call and writes the values
 * base-first.
 */
package com.taltelin.mobile.moreinfo;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * The providers are only stored here. Nothing is fetched until injectMembers runs, so
   * constructing the injector creates no dependency.
   */
  public FaqFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<FaqFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    // Equivalent to the constructor, returned as the MembersInjector interface.
    return new FaqFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * A plain assignment into viewModelFactory. Unlike the FaqDetailsFragment injector, this one
   * sets no LAFSelectors field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.FaqFragment.viewModelFactory")
  public static void injectViewModelFactory(FaqFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Can also be called alone to replace just the banner field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.FaqFragment.banner")
  public static void injectBanner(FaqFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
