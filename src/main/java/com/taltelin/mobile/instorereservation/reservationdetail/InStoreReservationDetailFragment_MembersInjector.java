/*
 * Fills the injectable fields of InStoreReservationDetailFragment. injectMembers first sets the
 * Android injector through BaseFragment_MembersInjector, then assigns the fragment's own
 * viewModelFactory. Both providers are queried on every injectMembers call, so no value is kept
 * between injections.
 */
package com.taltelin.mobile.instorereservation.reservationdetail;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStoreReservationDetailFragment_MembersInjector implements MembersInjector<InStoreReservationDetailFragment> {
  /**
   * Source of the dispatching injector that the base fragment uses to inject its children.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Source of the factory the fragment uses to create its ViewModels.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InStoreReservationDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point the component uses to build this injector from its providers.
   */
  public static MembersInjector<InStoreReservationDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStoreReservationDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStoreReservationDetailFragment instance) {
    // Base-class fields are filled before the subclass field, following Dagger's rule of injecting
    // supertypes first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the graph can set the field directly; the plain assignment compiles only while
   * viewModelFactory is not private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.instorereservation.reservationdetail.InStoreReservationDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(InStoreReservationDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
