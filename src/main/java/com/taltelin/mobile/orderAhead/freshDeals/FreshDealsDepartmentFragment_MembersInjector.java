/*
 * Fills a FreshDealsDepartmentFragment's injected fields from three Dagger providers: the Android
 * injector that the base fragment declares, a ViewModelProvider.Factory and an
 * OrderAheadNavigatorManager. The constructor or create captures the providers once. Each
 * injectMembers call then asks every provider for one value and passes it to a static setter that
 * writes one field. The setters are static so other code can set a single field without building
 * an injector, as this class does with BaseFragment_MembersInjector.
 */
package com.taltelin.mobile.orderAhead.freshDeals;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FreshDealsDepartmentFragment_MembersInjector implements MembersInjector<FreshDealsDepartmentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  public FreshDealsDepartmentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
  }

  public static MembersInjector<FreshDealsDepartmentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    return new FreshDealsDepartmentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider);
  }

  @Override
  public void injectMembers(FreshDealsDepartmentFragment instance) {
    // The base-class field is written first, following the JSR-330 rule that supertype members are
    // injected before subtype members. Each provider is read once per injection, so injecting two
    // fragments calls get() twice on each provider.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.freshDeals.FreshDealsDepartmentFragment.viewModelFactory")
  public static void injectViewModelFactory(FreshDealsDepartmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly from this class, so it must stay non-private in this package
    // or this line stops compiling. No null check is made, so whatever the provider returns is
    // stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.freshDeals.FreshDealsDepartmentFragment.navigatorManager")
  public static void injectNavigatorManager(FreshDealsDepartmentFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }
}
