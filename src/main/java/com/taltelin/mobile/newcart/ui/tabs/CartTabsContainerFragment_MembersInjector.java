/*
 * Fills the three injected fields of a CartTabsContainerFragment: the Android injector declared on
 * its AbstractFragment base, the view-model factory and the banner. injectMembers pulls one value
 * from each provider and writes the base-class field first, then the fragment's own fields. The
 * static inject methods let other code set a single field with a value it already holds.
 */
package com.taltelin.mobile.newcart.ui.tabs;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CartTabsContainerFragment_MembersInjector implements MembersInjector<CartTabsContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public CartTabsContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<CartTabsContainerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new CartTabsContainerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(CartTabsContainerFragment instance) {
    // The base-class field is set through AbstractFragment_MembersInjector, so that field's name
    // and assignment are defined with the base class rather than here.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes. The assignment below
   * needs viewModelFactory to be reachable from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.tabs.CartTabsContainerFragment.viewModelFactory")
  public static void injectViewModelFactory(CartTabsContainerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.tabs.CartTabsContainerFragment.banner")
  public static void injectBanner(CartTabsContainerFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
