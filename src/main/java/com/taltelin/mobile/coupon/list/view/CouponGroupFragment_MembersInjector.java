/*
 * Dagger members injector that fills the injected fields of a CouponGroupFragment. injectMembers
 * first sets the android injector through the shared AbstractFragment injector, then assigns the
 * ViewModel factory. It asks each provider for a value on every call, so each injected fragment
 * gets whatever the provider returns at that moment. create is a static equivalent of the
 * constructor.
 */
package com.taltelin.mobile.coupon.list.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CouponGroupFragment_MembersInjector implements MembersInjector<CouponGroupFragment> {
  /**
   * Queried on every injectMembers call, not cached by this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CouponGroupFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CouponGroupFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CouponGroupFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CouponGroupFragment instance) {
    // The base-class field is filled before the subclass field, following the class hierarchy.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.list.view.CouponGroupFragment.viewModelFactory")
  public static void injectViewModelFactory(CouponGroupFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The assignment is made directly, so the viewModelFactory field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
