/*
 * Fills a SbgPluEntryDialogFragment's android injector and view-model factory, each taken from its
 * provider. The inherited injector field is set through BaseDialogFragment_MembersInjector, and
 * the factory through this class's own setter.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgPluEntryDialogFragment_MembersInjector implements MembersInjector<SbgPluEntryDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbgPluEntryDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds the same injector as the constructor, returned as the MembersInjector interface type;
   * the providers go in the constructor's order.
   */
  public static MembersInjector<SbgPluEntryDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgPluEntryDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() once per provider per call, inherited field first; if the first get() throws, the
   * factory field is left unassigned.
   */
  @Override
  public void injectMembers(SbgPluEntryDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the fragment's package-visible field directly and stores null if given null; being
   * public and static, it can be called without an injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgPluEntryDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgPluEntryDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
