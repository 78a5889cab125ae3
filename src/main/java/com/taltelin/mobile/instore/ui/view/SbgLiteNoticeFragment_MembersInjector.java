/*
 * Sets the view-model factory on a SbgLiteNoticeFragment for Dagger. injectMembers reads one value
 * from the stored provider and writes it through the static helper. Unlike the two other fragment
 * injectors in this document, no base-class injector is called, so only this one field is filled.
 */
package com.taltelin.mobile.instore.ui.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgLiteNoticeFragment_MembersInjector implements MembersInjector<SbgLiteNoticeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbgLiteNoticeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SbgLiteNoticeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgLiteNoticeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SbgLiteNoticeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field straight on the instance, which needs package access to the fragment.
   */
  @InjectedFieldSignature("com.taltelin.mobile.instore.ui.view.SbgLiteNoticeFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgLiteNoticeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
