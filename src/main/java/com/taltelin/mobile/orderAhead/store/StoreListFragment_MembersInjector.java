/*
 * Fills the injectable fields of a StoreListFragment for Dagger, matching the store detail
 * injector field for field. Providers are stored at construction and only queried inside
 * injectMembers, with one provider call per field. injectMembers sets the base fragment's android
 * injector, then the view model factory, then the navigator manager. Each of the two static
 * methods writes a single field, and its annotation ties it to that field's name on the fragment.
 */
package com.taltelin.mobile.orderAhead.store;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreListFragment_MembersInjector implements MembersInjector<StoreListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  /**
   * Only stores the three providers; the first feeds the base fragment's injector, and the other
   * two fill this fragment's own fields.
   */
  public StoreListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
  }

  public static MembersInjector<StoreListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    return new StoreListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider);
  }

  @Override
  public void injectMembers(StoreListFragment instance) {
    // Calls get on every injection, so each injected fragment receives whatever the provider hands
    // out at that moment.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.store.StoreListFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Plain assignment, so a null value passed in is stored as null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.store.StoreListFragment.navigatorManager")
  public static void injectNavigatorManager(StoreListFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }
}
