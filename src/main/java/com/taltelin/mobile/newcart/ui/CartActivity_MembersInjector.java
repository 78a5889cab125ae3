/*
 * Fills the injectable fields of a CartActivity from two Providers stored when the injector is
 * built. Each injectMembers call fetches a fresh value from each Provider. It assigns the
 * inherited androidInjector field through the base activity's injector first, then the activity's
 * own viewModelFactory field.
 */
package com.taltelin.mobile.newcart.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CartActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CartActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CartActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // The inherited field is written by AbstractFragmentActivity_MembersInjector, so this class
    // never touches the base class's members directly.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.CartActivity.viewModelFactory")
  public static void injectViewModelFactory(CartActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A bare assignment: a null factory is stored without a check, and the field must not be
    // private for this write to compile from this class.
    instance.viewModelFactory = viewModelFactory;
  }
}
