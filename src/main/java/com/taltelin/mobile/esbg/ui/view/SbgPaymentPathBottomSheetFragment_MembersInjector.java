/*
 * Fills a SbgPaymentPathBottomSheetFragment's android injector and view-model factory from two
 * providers. The inherited injector field is set through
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

public final class SbgPaymentPathBottomSheetFragment_MembersInjector implements MembersInjector<SbgPaymentPathBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps both providers for the injector's lifetime, so every injectMembers call draws from the
   * same two providers.
   */
  public SbgPaymentPathBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SbgPaymentPathBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgPaymentPathBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the inherited field before the fragment's own; if the first get() throws, the factory
   * field stays unassigned.
   */
  @Override
  public void injectMembers(SbgPaymentPathBottomSheetFragment instance) {
    AbstractBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance; it writes the
   * argument, null included, straight into the field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgPaymentPathBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgPaymentPathBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
