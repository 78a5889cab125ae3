/*
 * Fills the injected fields of a RegistrationConfirmationFragment from two providers.
 * injectMembers first sets the android injector through the base fragment's injector, then sets
 * the fragment's own viewModelFactory field. Each call asks both providers again, so the providers
 * decide whether a fragment gets a shared value or a fresh one.
 */
package com.taltelin.mobile.registration.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegistrationConfirmationFragment_MembersInjector implements MembersInjector<RegistrationConfirmationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RegistrationConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the two providers. Nothing is read from them until injectMembers runs.
   */
  public static MembersInjector<RegistrationConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RegistrationConfirmationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegistrationConfirmationFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay reachable from this package. The
   * annotation names the exact field it fills.
   */
  @InjectedFieldSignature("com.taltelin.mobile.registration.ui.RegistrationConfirmationFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
