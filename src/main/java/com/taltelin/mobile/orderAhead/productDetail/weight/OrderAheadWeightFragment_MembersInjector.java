/*
 * Supplies the injectable fields of an OrderAheadWeightFragment from two providers. injectMembers
 * first gives the provided Android injector to the shared base-fragment injector, then stores the
 * provided ViewModel factory through injectViewModelFactory.
 */
package com.taltelin.mobile.orderAhead.productDetail.weight;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holding providers instead of values means nothing is resolved until injectMembers is called, and
 * each call resolves again.
 */
public final class OrderAheadWeightFragment_MembersInjector implements MembersInjector<OrderAheadWeightFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OrderAheadWeightFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderAheadWeightFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new com.taltelin.mobile.orderAhead.productDetail.weight.OrderAheadWeightFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderAheadWeightFragment instance) {
    // Base-class field first, then this fragment's field; calling injectMembers again on the same
    // fragment overwrites both.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.productDetail.weight.OrderAheadWeightFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadWeightFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field without checking, so a null from the provider reaches the fragment
    // unchanged; the field must be accessible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
