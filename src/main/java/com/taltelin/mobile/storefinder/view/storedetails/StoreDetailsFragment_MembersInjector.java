/*
 * Fills the injectable fields of a StoreDetailsFragment through Dagger's MembersInjector contract.
 * The two providers are stored once, and each injectMembers call pulls a value from each: the
 * Android injector is set through the base fragment's injector, then the view model factory is
 * written to the fragment's own field.
 */
package com.taltelin.mobile.storefinder.view.storedetails;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreDetailsFragment_MembersInjector implements MembersInjector<StoreDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StoreDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StoreDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StoreDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StoreDetailsFragment instance) {
    // Superclass state is injected first, then the subclass field. Each call queries both
    // providers again, so repeated injection may hand over different objects if a provider is
    // unscoped.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records which field this method writes. Being static, it can set the factory
   * directly from an existing value, and the field must not be private for this assignment to
   * compile.
   */
  @InjectedFieldSignature("com.taltelin.mobile.storefinder.view.storedetails.StoreDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
