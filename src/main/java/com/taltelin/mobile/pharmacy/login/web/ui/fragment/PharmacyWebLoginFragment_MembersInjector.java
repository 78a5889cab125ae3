/*
 * Fills a constructed PharmacyWebLoginFragment from two Providers. injectMembers first sets the
 * inherited Android injector through AbstractFragment_MembersInjector, then writes the fragment's
 * own viewModelFactory field.
 */
package com.taltelin.mobile.pharmacy.login.web.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PharmacyWebLoginFragment_MembersInjector implements MembersInjector<PharmacyWebLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PharmacyWebLoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the providers are kept and not called until
   * injection.
   */
  public static MembersInjector<PharmacyWebLoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PharmacyWebLoginFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PharmacyWebLoginFragment instance) {
    // The inherited injector is set before the fragment's own field, and each provider is asked
    // for a value once per call.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; a null factory is stored
   * without a check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginFragment.viewModelFactory")
  public static void injectViewModelFactory(PharmacyWebLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
