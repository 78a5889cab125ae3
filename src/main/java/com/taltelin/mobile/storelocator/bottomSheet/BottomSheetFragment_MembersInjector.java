/*
 * Fills the injectable fields of a BottomSheetFragment from two Dagger providers. The constructor
 * or create captures the providers, and each injectMembers call takes a fresh value from both. It
 * writes the inherited android injector first through the base fragment's injector, then the
 * fragment's own view model factory. The static injectViewModelFactory can also set that one field
 * on its own.
 */
package com.taltelin.mobile.storelocator.bottomSheet;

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
    // The supertype's field is filled before the subclass's own field, the order Dagger uses for
    // member injection.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.storelocator.bottomSheet.BottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(BottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The assignment reaches the field from another class in the same package, so viewModelFactory
    // must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
