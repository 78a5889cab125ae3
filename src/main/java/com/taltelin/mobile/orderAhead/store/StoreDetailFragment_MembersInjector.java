/*
 * Fills the injectable fields of a StoreDetailFragment for Dagger. The constructor and create only
 * store three providers, and nothing is resolved until injectMembers runs. injectMembers asks each
 * provider for a value and writes it into the fragment: first the android injector through the
 * base fragment's injector, then the view model factory, then the navigator manager. Each static
 * inject method sets one field and can be called on its own.
 */
package com.taltelin.mobile.orderAhead.store;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreDetailFragment_MembersInjector implements MembersInjector<StoreDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  /**
   * Keeps the providers as given and calls none of them, so building the injector resolves no
   * dependency.
   */
  public StoreDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
  }

  public static MembersInjector<StoreDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider) {
    return new StoreDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider);
  }

  @Override
  public void injectMembers(StoreDetailFragment instance) {
    // The android injector field belongs to the base fragment, so it is set through that class's
    // injector rather than here.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible from this package;
   * the annotation names the field this method writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.store.StoreDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.store.StoreDetailFragment.navigatorManager")
  public static void injectNavigatorManager(StoreDetailFragment instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }
}
