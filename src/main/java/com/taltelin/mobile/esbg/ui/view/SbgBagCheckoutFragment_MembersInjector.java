/*
 * Fills the android injector and view-model factory of a SbgBagCheckoutFragment, taking each from
 * its provider. The injector goes through BaseFragment_MembersInjector because that field is
 * inherited, and the factory goes through this class's own setter.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgBagCheckoutFragment_MembersInjector implements MembersInjector<SbgBagCheckoutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbgBagCheckoutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector, the same as calling the constructor with these two providers in the
   * same order.
   */
  public static MembersInjector<SbgBagCheckoutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgBagCheckoutFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the inherited field first and the fragment's own field second; each call asks both
   * providers again instead of reusing earlier values.
   */
  @Override
  public void injectMembers(SbgBagCheckoutFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must stay visible to this package for this
   * to compile.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgBagCheckoutFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgBagCheckoutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
