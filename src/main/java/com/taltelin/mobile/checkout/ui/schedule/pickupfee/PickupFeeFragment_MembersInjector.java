/*
 * Fills the injectable fields of a PickupFeeFragment after it has been constructed. injectMembers
 * reads each of its two providers once per call. It sets the Android injector through the shared
 * AbstractFragment helper, then the view model factory. The static injectViewModelFactory sets
 * just that field.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupfee;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PickupFeeFragment_MembersInjector implements MembersInjector<PickupFeeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PickupFeeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PickupFeeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PickupFeeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PickupFeeFragment instance) {
    // This uses the same order as the other fragment injectors: the base-class field first, then
    // the subclass field.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.schedule.pickupfee.PickupFeeFragment.viewModelFactory")
  public static void injectViewModelFactory(PickupFeeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so PickupFeeFragment's viewModelFactory must be visible to
    // this package. A null value is stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
