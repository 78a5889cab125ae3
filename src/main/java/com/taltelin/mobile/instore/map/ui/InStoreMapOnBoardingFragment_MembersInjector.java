/*
 * Fills the injected fields of an InStoreMapOnBoardingFragment from two Dagger providers stored at
 * construction. injectMembers reads each provider once per call. It passes the android injector to
 * the base dialog fragment's static helper first, then sets the fragment's own view-model factory,
 * so the base-class field is written before the subclass field. create() only wraps the providers
 * and injects nothing until injectMembers runs.
 */
package com.taltelin.mobile.instore.map.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStoreMapOnBoardingFragment_MembersInjector implements MembersInjector<InStoreMapOnBoardingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InStoreMapOnBoardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InStoreMapOnBoardingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStoreMapOnBoardingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStoreMapOnBoardingFragment instance) {
    // The base dialog fragment's helper writes the inherited field, so this class never touches
    // that field directly.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package; the annotation
   * names the exact field this method writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.instore.map.ui.InStoreMapOnBoardingFragment.viewModelFactory")
  public static void injectViewModelFactory(InStoreMapOnBoardingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
