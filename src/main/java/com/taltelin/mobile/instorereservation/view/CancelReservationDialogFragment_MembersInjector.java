/*
 * Fills the injectable fields of CancelReservationDialogFragment. injectMembers first sets the
 * Android injector through BaseDialogFragment_MembersInjector, then assigns the dialog's own
 * viewModelFactory. Both providers are queried on every injectMembers call, so repeated injections
 * may receive new objects if the bindings are unscoped.
 */
package com.taltelin.mobile.instorereservation.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CancelReservationDialogFragment_MembersInjector implements MembersInjector<CancelReservationDialogFragment> {
  /**
   * Source of the dispatching injector that the base dialog class uses to inject its children.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Source of the factory the dialog uses to create its ViewModels.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CancelReservationDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point the component uses to build this injector from its providers.
   */
  public static MembersInjector<CancelReservationDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CancelReservationDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CancelReservationDialogFragment instance) {
    // Base dialog fields are set before the subclass field, following Dagger's rule of injecting
    // supertypes first.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the graph can set the field directly; the plain assignment requires viewModelFactory
   * to be non-private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.instorereservation.view.CancelReservationDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(CancelReservationDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
