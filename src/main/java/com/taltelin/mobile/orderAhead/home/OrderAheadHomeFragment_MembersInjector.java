/*
 * Fills an OrderAheadHomeFragment's injected fields: the base fragment's Android injector, a
 * ViewModelProvider.Factory and an OrderAheadNavigatorManager. The providers are captured at
 * construction, and each injectMembers call reads one value from each and writes it through a
 * static, per-field setter. The setters can be called on their own, so a single field can be set
 * without building a full injector.
 */
package com.taltelin.mobile.orderAhead.home;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderAheadHomeFragment_MembersInjector implements MembersInjector<OrderAheadHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  public OrderAheadHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
  }

  public static MembersInjector<OrderAheadHomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    return new OrderAheadHomeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider);
  }

  @Override
  public void injectMembers(OrderAheadHomeFragment instance) {
    // The base-class field comes first because JSR-330 injects supertype members before subtype
    // members. Each call here invokes get() once on each provider.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.home.OrderAheadHomeFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadHomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The direct write means viewModelFactory must remain non-private and in this package. No null
    // check is made, so a null from the provider leaves the fragment with no factory.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.home.OrderAheadHomeFragment.navigatorManager")
  public static void injectNavigatorManager(OrderAheadHomeFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    // Same contract as the factory setter: the field is overwritten on every injection, with no
    // null check.
    instance.navigatorManager = navigatorManager;
  }
}
