/*
 * Fills the injected members of a PastPrescriptionDetailsFragment through Dagger's MembersInjector
 * contract. create stores two providers. injectMembers then takes a fresh value from each provider
 * on every call: first the Android injector that lives in the fragment's base class, then the
 * fragment's own view model factory.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PastPrescriptionDetailsFragment_MembersInjector implements MembersInjector<PastPrescriptionDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PastPrescriptionDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PastPrescriptionDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PastPrescriptionDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PastPrescriptionDetailsFragment instance) {
    // The inherited androidInjector field is set through AbstractFragment_MembersInjector rather
    // than here, and the subclass's own field follows.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PastPrescriptionDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(PastPrescriptionDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly from another class, so viewModelFactory cannot be private; the
    // annotation above names that exact field for Dagger.
    instance.viewModelFactory = viewModelFactory;
  }
}
