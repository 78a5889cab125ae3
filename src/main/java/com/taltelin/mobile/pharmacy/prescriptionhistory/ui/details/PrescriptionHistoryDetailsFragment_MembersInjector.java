/*
 * Fills the injected members of a PrescriptionHistoryDetailsFragment through Dagger's
 * MembersInjector contract. create keeps a provider for the Android injector and one for the view
 * model factory. injectMembers pulls a value from both on each call and sets the base-class field
 * before the fragment's own field.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrescriptionHistoryDetailsFragment_MembersInjector implements MembersInjector<PrescriptionHistoryDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PrescriptionHistoryDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PrescriptionHistoryDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrescriptionHistoryDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrescriptionHistoryDetailsFragment instance) {
    // The androidInjector field belongs to the base fragment, so it is set through that base's
    // injector helper.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(PrescriptionHistoryDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write from outside the class, which requires viewModelFactory to be
    // non-private; the annotation records the field's full name.
    instance.viewModelFactory = viewModelFactory;
  }
}
