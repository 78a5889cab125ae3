/*
 * Fills a SbgProduceWeighingBottomSheetFragment's android injector and view-model factory from two
 * providers kept from construction onward. The inherited injector field is set through
 * AbstractBottomSheetDialogFragment_MembersInjector, and the factory through this class's own
 * setter.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.AbstractBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgProduceWeighingBottomSheetFragment_MembersInjector implements MembersInjector<SbgProduceWeighingBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbgProduceWeighingBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector built from the same two providers, in the constructor's order.
   */
  public static MembersInjector<SbgProduceWeighingBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgProduceWeighingBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() on each provider once per call, inherited field first; if the injector provider
   * throws, the factory field is never written.
   */
  @Override
  public void injectMembers(SbgProduceWeighingBottomSheetFragment instance) {
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so code that already holds a factory can set the field without this
   * injector; the argument, null included, is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgProduceWeighingBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgProduceWeighingBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
