/*
 * Provides a second MembersInjector for ESpotFragment, built from its own pair of providers for
 * the android injector and the view model factory. Each injectMembers call asks both providers
 * once. It writes through AbstractFragment_MembersInjector and then through the static
 * injectViewModelFactory below, which is public and can also be called on its own to set just that
 * field.
 */
package com.taltelin.mobile.home.espot;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills an ESpotFragment the same way: inherited injector field first, then the view
 * model factory.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ESpotHomeBannerFragment_MembersInjector implements MembersInjector<ESpotFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ESpotHomeBannerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns the instance typed as MembersInjector<ESpotFragment>, so callers see it only through
  // that interface.
  public static MembersInjector<ESpotFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ESpotHomeBannerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ESpotFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The signature names ESpotFragment's viewModelFactory, the same field
  // ESpotFragment_MembersInjector writes; the value is stored as given, with no null check.
  @InjectedFieldSignature("com.taltelin.mobile.home.espot.ESpotFragment.viewModelFactory")
  public static void injectViewModelFactory(ESpotFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
