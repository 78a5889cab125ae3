/*
 * Fills an ESpotFragment's injected fields from two providers held since construction. Each
 * injectMembers call resolves each provider once. It then writes the inherited android injector
 * through AbstractFragment_MembersInjector, followed by the fragment's own viewModelFactory.
 */
package com.taltelin.mobile.home.espot;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ESpotFragment_MembersInjector implements MembersInjector<ESpotFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ESpotFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Only captures the providers, so building the injector resolves nothing.
  public static MembersInjector<ESpotFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ESpotFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ESpotFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the inherited field, so superclass injection completes before the subclass field
    // is set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the exact field written below; the assignment bypasses any setter and
  // stores the provider's value unchecked, null included.
  @InjectedFieldSignature("com.taltelin.mobile.home.espot.ESpotFragment.viewModelFactory")
  public static void injectViewModelFactory(ESpotFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
