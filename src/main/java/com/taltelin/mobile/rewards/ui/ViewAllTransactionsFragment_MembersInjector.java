/*
 * Fills the injected fields of ViewAllTransactionsFragment. injectMembers takes one value from
 * each of its three providers at call time and writes them into the fragment. The Android injector
 * goes in first, through the base fragment's injector. The ViewModel factory and the banner
 * follow, through this class's own static setters. The setters assign the fields directly, so
 * those fields must be reachable from this package.
 */
package com.taltelin.mobile.rewards.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewAllTransactionsFragment_MembersInjector implements MembersInjector<ViewAllTransactionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public ViewAllTransactionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<ViewAllTransactionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new ViewAllTransactionsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(ViewAllTransactionsFragment instance) {
    // The inherited field is set before the subclass fields, so base-class injection is complete
    // before the fragment's own fields are filled.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation names the target field; the value is assigned as given, with no null check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.rewards.ui.ViewAllTransactionsFragment.viewModelFactory")
  public static void injectViewModelFactory(ViewAllTransactionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.rewards.ui.ViewAllTransactionsFragment.banner")
  public static void injectBanner(ViewAllTransactionsFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
