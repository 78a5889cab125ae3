/*
 * Fills the injectable fields of a FeesAndLocationFragment that already exists. injectMembers
 * takes one value from each of its two providers. It sets the Android injector through the shared
 * AbstractFragment helper first, then the view model factory. The static injectViewModelFactory
 * sets that one field on its own, without an instance of this class.
 */
package com.taltelin.mobile.checkout.ui.schedule.feesandlocation;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FeesAndLocationFragment_MembersInjector implements MembersInjector<FeesAndLocationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FeesAndLocationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FeesAndLocationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FeesAndLocationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeesAndLocationFragment instance) {
    // The base-class field is written before the subclass field. get() runs on every injection, so
    // whether fragments share the same objects depends on how each provider is scoped.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.schedule.feesandlocation.FeesAndLocationFragment.viewModelFactory")
  public static void injectViewModelFactory(FeesAndLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must not be private to
    // FeesAndLocationFragment. A null argument is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
