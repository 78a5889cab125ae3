/*
 * Gives a PharmacyWebLoginQuestionFragment its view model factory by taking one value from a
 * stored Provider on each injectMembers call. No inherited members are set here.
 */
package com.taltelin.mobile.pharmacy.login.web.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PharmacyWebLoginQuestionFragment_MembersInjector implements MembersInjector<PharmacyWebLoginQuestionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PharmacyWebLoginQuestionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PharmacyWebLoginQuestionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PharmacyWebLoginQuestionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PharmacyWebLoginQuestionFragment instance) {
    // Only one field is injected; the provider is asked for a value each time a fragment instance
    // is injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; the value is not
   * checked for null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginQuestionFragment.viewModelFactory")
  public static void injectViewModelFactory(PharmacyWebLoginQuestionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
