/*
 * Fills the viewModelFactory field of a DefaultedModalityDialogFragment that already exists.
 * injectMembers takes one factory from the stored provider and hands it to the static
 * injectViewModelFactory, which writes the field.
 */
package com.taltelin.mobile.home.modality.defaultmodality;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DefaultedModalityDialogFragment_MembersInjector
    implements MembersInjector<DefaultedModalityDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DefaultedModalityDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DefaultedModalityDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DefaultedModalityDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DefaultedModalityDialogFragment instance) {
    // The provider is asked anew on each call, so injecting the same fragment twice replaces the
    // field with whatever the provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. That field must not be private, or
   * the direct assignment would not compile.
   */
  @InjectedFieldSignature(
      "com.taltelin.mobile.home.modality.defaultmodality.DefaultedModalityDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(DefaultedModalityDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
