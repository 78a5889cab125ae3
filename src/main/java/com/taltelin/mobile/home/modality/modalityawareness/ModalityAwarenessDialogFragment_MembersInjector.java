/*
 * Injects the ViewModelProvider.Factory into an already constructed
 * ModalityAwarenessDialogFragment. injectMembers resolves the stored provider and passes the value
 * to the static setter, which assigns the fragment's viewModelFactory field.
 */
package com.taltelin.mobile.home.modality.modalityawareness;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModalityAwarenessDialogFragment_MembersInjector
    implements MembersInjector<ModalityAwarenessDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ModalityAwarenessDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ModalityAwarenessDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ModalityAwarenessDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ModalityAwarenessDialogFragment instance) {
    // Must run before the fragment reads viewModelFactory, because this is the only place here
    // that sets it. The provider is queried on every call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so other code can set this one field without building a whole injector.
   */
  @InjectedFieldSignature(
      "com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(ModalityAwarenessDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
