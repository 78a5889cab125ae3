/*
 * Sets three fields on an existing RecentOrdersFragment through Dagger's MembersInjector contract.
 * The constructor or create() keeps one provider per field, and injectMembers draws one value from
 * each provider and passes it to a static setter. The field the base fragment declares is set
 * first, then the view model factory and the navigator manager. The static setters can also be
 * called on their own with values already in hand.
 */
package com.taltelin.mobile.orderAhead.recentOrders;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecentOrdersFragment_MembersInjector implements MembersInjector<RecentOrdersFragment> {
  /**
   * Providers are only stored here and are not read until injectMembers runs, so a provider that
   * cannot yet produce its value fails at injection time, not at construction.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  public RecentOrdersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider
  ) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
  }

  public static MembersInjector<RecentOrdersFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider
  ) {
    return new RecentOrdersFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider);
  }

  @Override
  public void injectMembers(RecentOrdersFragment instance) {
    // Supertype members go in before subtype members, as JSR-330 orders field injection, so the
    // base fragment's injector is in place before this fragment's own fields are set.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
  }

  /**
   * The annotation string spells out the declaring class and field name, so it no longer matches
   * if that field is renamed or moved.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersFragment.viewModelFactory")
  public static void injectViewModelFactory(RecentOrdersFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Writing the field directly only compiles because the field is not private and this class
    // shares its package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersFragment.navigatorManager")
  public static void injectNavigatorManager(RecentOrdersFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }
}
