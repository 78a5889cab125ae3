/*
 * Injects the fields of an InStoreOnBoardingFragment using two providers held since construction.
 * On each injectMembers call it reads both providers. The android injector goes to the base dialog
 * fragment's helper first, and the view-model factory is written to the fragment's own field
 * afterwards. Reordering these steps would change which field is set first but not which values
 * are set.
 */
package com.taltelin.mobile.instore.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStoreOnBoardingFragment_MembersInjector implements MembersInjector<InStoreOnBoardingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InStoreOnBoardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InStoreOnBoardingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStoreOnBoardingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStoreOnBoardingFragment instance) {
    // Delegates the inherited field to the base dialog fragment's static helper rather than
    // writing it here.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the package-visible field directly; the annotation string must name that same field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.instore.ui.view.InStoreOnBoardingFragment.viewModelFactory")
  public static void injectViewModelFactory(InStoreOnBoardingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
