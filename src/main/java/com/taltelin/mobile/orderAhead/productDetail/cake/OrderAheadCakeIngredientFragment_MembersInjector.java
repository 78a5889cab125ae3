/*
 * Fills the injectable fields of an OrderAheadCakeIngredientFragment from two providers.
 * injectMembers sets the android injector through the base fragment's injector, then the view
 * model factory. Each provider is read once per call. The static injectViewModelFactory can also
 * be called alone by another injector to set just that field.
 */
package com.taltelin.mobile.orderAhead.productDetail.cake;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderAheadCakeIngredientFragment_MembersInjector implements MembersInjector<OrderAheadCakeIngredientFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OrderAheadCakeIngredientFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderAheadCakeIngredientFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrderAheadCakeIngredientFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderAheadCakeIngredientFragment instance) {
    // The base class field is set before the view model factory. If the first provider throws, the
    // view model factory stays unset.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation string names the field assigned below and has to follow it if that field is
   * renamed. The factory is stored as given, with no null check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadCakeIngredientFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
