/*
 * Fills the injectable fields of a StoreListFragment through Dagger's MembersInjector contract.
 * The providers are stored at construction, and every injectMembers call asks them for values,
 * setting the Android injector through the base fragment's injector before writing the view model
 * factory field on the list fragment.
 */
package com.taltelin.mobile.storefinder.view.storelist;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreListFragment_MembersInjector implements MembersInjector<StoreListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StoreListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StoreListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StoreListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StoreListFragment instance) {
    // The inherited field is injected before the fragment's own field, and the providers are
    // queried on each call rather than cached here.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation identifies the written field. The static method lets a caller with a ready
   * factory set it without providers, and it relies on the field being accessible from this class.
   */
  @InjectedFieldSignature("com.taltelin.mobile.storefinder.view.storelist.StoreListFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
