/*
 * Fills the injectable fields of MyAccountGoogleSignInFragment from four providers held since
 * construction. injectMembers pulls one value from each provider per call and hands the android
 * injector to the base-fragment injector. It then sets navAction, banner and viewModelFactory
 * through the static helpers, which can also be called alone to set a single field.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyAccountGoogleSignInFragment_MembersInjector implements MembersInjector<MyAccountGoogleSignInFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MyAccountNavigationAction> navActionProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; no dependency is requested until injectMembers runs.
   */
  public MyAccountGoogleSignInFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyAccountNavigationAction> navActionProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navActionProvider = navActionProvider;
    this.bannerProvider = bannerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyAccountGoogleSignInFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyAccountNavigationAction> navActionProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyAccountGoogleSignInFragment_MembersInjector(androidInjectorProvider, navActionProvider, bannerProvider, viewModelFactoryProvider);
  }

  /**
   * Each call asks every provider again, so whether the fragment gets shared or fresh objects
   * depends on how each binding is scoped, not on this class.
   */
  @Override
  public void injectMembers(MyAccountGoogleSignInFragment instance) {
    // The base-class field is set first, before any field declared on the fragment itself, so
    // superclass state is in place before subclass state.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavAction(instance, navActionProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so navAction, banner and
   * viewModelFactory must stay visible within this package; making any of them private would stop
   * this class from compiling.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountGoogleSignInFragment.navAction")
  public static void injectNavAction(MyAccountGoogleSignInFragment instance,
      MyAccountNavigationAction navAction) {
    instance.navAction = navAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountGoogleSignInFragment.banner")
  public static void injectBanner(MyAccountGoogleSignInFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountGoogleSignInFragment.viewModelFactory")
  public static void injectViewModelFactory(MyAccountGoogleSignInFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
