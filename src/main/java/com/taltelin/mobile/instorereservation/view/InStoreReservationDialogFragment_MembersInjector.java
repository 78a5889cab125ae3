/*
 * Sets the viewModelFactory field of InStoreReservationDialogFragment. Unlike the other fragment
 * injectors in this feature, it calls no base-class injector, so viewModelFactory is the only
 * field it sets.
 */
package com.taltelin.mobile.instorereservation.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStoreReservationDialogFragment_MembersInjector implements MembersInjector<InStoreReservationDialogFragment> {
  /**
   * Source of the factory the dialog uses to create its ViewModels; it is queried once per
   * injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InStoreReservationDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point the component uses to build this injector.
   */
  public static MembersInjector<InStoreReservationDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStoreReservationDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStoreReservationDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the graph can assign the field directly; the field must be non-private for this to
   * compile.
   */
  @InjectedFieldSignature("com.taltelin.mobile.instorereservation.view.InStoreReservationDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(InStoreReservationDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
