/*
 * Sets the injected fields of an OrderAheadCartFragment from three providers held for the
 * injector's lifetime. injectMembers asks each provider for one value and passes it to a static
 * setter: first the base fragment's androidInjector through BaseFragment_MembersInjector, then
 * viewModelFactory and navigatorManager through the two setters below. The static setters can also
 * be called on their own with ready values, without building an injector.
 */
package com.taltelin.mobile.orderAhead.cart;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderAheadCartFragment_MembersInjector implements MembersInjector<OrderAheadCartFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  /**
   * The providers are stored as given, with no null checks; none is queried until injectMembers
   * runs.
   */
  public OrderAheadCartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
  }

  public static MembersInjector<OrderAheadCartFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    return new OrderAheadCartFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider);
  }

  @Override
  public void injectMembers(OrderAheadCartFragment instance) {
    // The base-class field is set first, then this class's own fields. Each provider is asked once
    // per injectMembers call, so every injection fetches values again; whether they are shared or
    // fresh depends on the provider's binding.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.cart.OrderAheadCartFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadCartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write, so viewModelFactory must not be private in OrderAheadCartFragment. Any
    // value already in the field is replaced, and a null argument is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.cart.OrderAheadCartFragment.navigatorManager")
  public static void injectNavigatorManager(OrderAheadCartFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }
}
