/*
 * Fills the dependency fields of an SbgProductBottomSheetFragment from two providers kept since
 * construction. injectMembers asks each provider for a value on every call. It hands the Android
 * injector to the static setter of the bottom sheet base class first, then writes the view model
 * factory into this fragment's own field, so the inherited member is set before the subclass one.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.AbstractBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgProductBottomSheetFragment_MembersInjector implements MembersInjector<SbgProductBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbgProductBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the constructor and stores the providers without calling them, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<SbgProductBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgProductBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SbgProductBottomSheetFragment instance) {
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay non-private and visible from this
   * package; the annotation names the field that is written.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgProductBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
