/*
 * Fills the injectable fields of an existing NewItemResolutionFragment from three providers.
 * injectMembers first hands the Android injector to AbstractFragment_MembersInjector for the
 * base-class field. It then sets the view model factory and the LAFSelectors through the static
 * setters below. Each injectMembers call asks every provider again.
 */
package com.taltelin.mobile.checkout.ui.itemresolution;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewItemResolutionFragment_MembersInjector implements MembersInjector<NewItemResolutionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Only stores the providers, so nothing is resolved until injectMembers runs.
   */
  public NewItemResolutionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  public static MembersInjector<NewItemResolutionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new NewItemResolutionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, lafSelectorsProvider);
  }

  @Override
  public void injectMembers(NewItemResolutionFragment instance) {
    // The base-class field goes first. If that provider throws, neither field of this fragment is
    // set.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. The annotation
   * names the field that gets the value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.itemresolution.NewItemResolutionFragment.viewModelFactory")
  public static void injectViewModelFactory(NewItemResolutionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Works the same way for lafSelectors and can be called on its own to set just that field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.itemresolution.NewItemResolutionFragment.lafSelectors")
  public static void injectLafSelectors(NewItemResolutionFragment instance,
      LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}
