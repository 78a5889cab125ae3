/*
 * Fills the injectable fields of a BottomSheetFragment through Dagger's MembersInjector contract.
 * Both providers are kept from construction, and each injectMembers call asks them for values:
 * first the Android injector is set through the base fragment's injector, then the view model
 * factory is set on the fragment itself.
 */
package com.taltelin.mobile.storefinder.view.bottomsheet;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BottomSheetFragment_MembersInjector implements MembersInjector<BottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BottomSheetFragment instance) {
    // The base-class field is set before the subclass field. Arguments are evaluated left to
    // right, so the provider is queried on every call rather than once at construction.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the exact field this method writes. The static form lets a caller that
   * already holds a factory assign it without any provider. Because the field is written from this
   * class, it cannot be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.storefinder.view.bottomsheet.BottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(BottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
