/*
 * Fills three injectable fields of an OrderAheadProductListFragment: the Android injector held by
 * the base fragment, the ViewModel factory and the navigator manager. injectMembers reads each
 * provider once per call and applies the values in that order, the first through the shared
 * base-fragment injector and the other two through this class's static injectViewModelFactory and
 * injectNavigatorManager. The static methods can also be called on their own to set a single
 * field.
 */
package com.taltelin.mobile.orderAhead.productList;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Unlike the detail-screen injectors, this one carries a third provider, for the navigator
 * manager, alongside the two shared ones.
 */
public final class OrderAheadProductListFragment_MembersInjector implements MembersInjector<OrderAheadProductListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Read only inside injectMembers, so the navigator manager is resolved at injection time rather
   * than when this injector is built.
   */
  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  public OrderAheadProductListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
  }

  public static MembersInjector<OrderAheadProductListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    return new com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider);
  }

  @Override
  public void injectMembers(OrderAheadProductListFragment instance) {
    // Order here is base-fragment field, then ViewModel factory, then navigator manager; a
    // repeated call overwrites all three with newly provided values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadProductListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment with no check, so a null from the provider is stored unchanged; the field
    // must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment.navigatorManager")
  public static void injectNavigatorManager(OrderAheadProductListFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    // Same direct write for the navigator manager: no null check, and the field must be visible to
    // this package.
    instance.navigatorManager = navigatorManager;
  }
}
