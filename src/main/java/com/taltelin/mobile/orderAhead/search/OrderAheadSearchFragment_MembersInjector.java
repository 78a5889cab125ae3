/*
 * Sets the Android injector, view model factory and navigator manager fields on an
 * OrderAheadSearchFragment through Dagger's MembersInjector interface. Providers are captured at
 * construction or through create(). injectMembers then calls each provider once and forwards each
 * result to a static setter. The base fragment's field is set ahead of this fragment's own two
 * fields, and the static setters stay usable without any providers.
 */
package com.taltelin.mobile.orderAhead.search;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderAheadSearchFragment_MembersInjector implements MembersInjector<OrderAheadSearchFragment> {
  /**
   * None of these providers is called while the injector is built. Calls happen only in
   * injectMembers, once per provider for each fragment injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  public OrderAheadSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider
  ) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
  }

  public static MembersInjector<OrderAheadSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider
  ) {
    return new OrderAheadSearchFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider);
  }

  @Override
  public void injectMembers(OrderAheadSearchFragment instance) {
    // The base-class setter runs before the two setters below, because field injection fills
    // supertype members ahead of subtype ones under JSR-330.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter fills, and must keep
   * matching that field's class and name.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.search.OrderAheadSearchFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadSearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment requires the field to be non-private and in this package. Calling the
    // setter again simply overwrites the previous value.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.search.OrderAheadSearchFragment.navigatorManager")
  public static void injectNavigatorManager(OrderAheadSearchFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }
}
