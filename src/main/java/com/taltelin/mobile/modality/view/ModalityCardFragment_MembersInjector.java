package com.taltelin.mobile.modality.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModalityCardFragment_MembersInjector implements MembersInjector<ModalityCardFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The provider is kept unread until injectMembers runs.
   */
  public ModalityCardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ModalityCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ModalityCardFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ModalityCardFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a direct field write, so the field must stay non-private and within reach of this
   * package. A null argument is stored as it is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.modality.view.ModalityCardFragment.viewModelFactory")
  public static void injectViewModelFactory(ModalityCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
