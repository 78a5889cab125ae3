/*
 * Fills the injectable fields of an OrderConfirmationFragment from three providers. injectMembers
 * first sets the android injector through the base fragment's injector, then the view model
 * factory, then the order-ahead component. Each provider is asked once per call. Each static
 * inject method sets one field by itself, so other injectors can reuse them the way this one
 * reuses the base fragment's method.
 */
package com.taltelin.mobile.orderAhead.orderConfirm;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderConfirmationFragment_MembersInjector implements MembersInjector<OrderConfirmationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  public OrderConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadComponent> componentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<OrderConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadComponent> componentProvider) {
    return new OrderConfirmationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, componentProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationFragment instance) {
    // The base class field is set before the subclass fields. If a provider's get throws, every
    // field after it stays unset for this instance.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectComponent(instance, componentProvider.get());
  }

  /**
   * The annotation string names the field assigned below and must stay in step if that field is
   * renamed. The value is stored as given, with no null check here.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.orderConfirm.OrderConfirmationFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This sets the same kind of field as injectViewModelFactory. It writes the field directly, so
   * it needs at least package access to OrderConfirmationFragment.component.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.orderConfirm.OrderConfirmationFragment.component")
  public static void injectComponent(OrderConfirmationFragment instance,
      OrderAheadComponent component) {
    instance.component = component;
  }
}
