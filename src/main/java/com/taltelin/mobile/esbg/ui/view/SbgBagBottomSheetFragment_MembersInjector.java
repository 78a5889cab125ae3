/*
 * Fills the two injectable fields of a SbgBagBottomSheetFragment from providers kept from
 * construction onward. The inherited android injector field is set through
 * AbstractBottomSheetDialogFragment_MembersInjector, and the view-model factory is written by this
 * class's own setter.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.AbstractBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgBagBottomSheetFragment_MembersInjector implements MembersInjector<SbgBagBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbgBagBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SbgBagBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgBagBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Takes one value from each provider per call, inherited field first; if the first get() throws,
   * the factory field is left unassigned.
   */
  @Override
  public void injectMembers(SbgBagBottomSheetFragment instance) {
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so other code can set the factory without an injector instance; it stores
   * the argument, null included, straight into the field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgBagBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
