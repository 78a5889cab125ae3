/*
 * Fills the injectable fields of an OrderAheadIngredientFragment from two providers, so the
 * fragment receives its Android injector and its ViewModel factory without creating them itself.
 * injectMembers draws one value from each provider, hands the first to the shared base-fragment
 * injector and the second to the static injectViewModelFactory, in that order.
 */
package com.taltelin.mobile.orderAhead.productDetail.ingredient;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Providers are stored, not their values, so each injectMembers call asks them afresh instead of
 * reusing something captured at construction.
 */
public final class OrderAheadIngredientFragment_MembersInjector implements MembersInjector<OrderAheadIngredientFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OrderAheadIngredientFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderAheadIngredientFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderAheadIngredientFragment instance) {
    // The base-class field is filled before the fragment's own; nothing prevents injecting the
    // same instance twice, and a second call overwrites both fields.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadIngredientFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no check, so whatever the provider returned, null included, lands in
    // the fragment; the field must stay reachable from this package for this line to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
