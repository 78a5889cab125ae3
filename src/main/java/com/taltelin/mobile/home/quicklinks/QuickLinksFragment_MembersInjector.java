/*
 * Sets three fields on an existing QuickLinksFragment: the Android injector from the base
 * fragment, the QuickLinksData and the view model factory. injectMembers resolves one provider per
 * field and delegates each write to a static method. It reuses BaseFragment_MembersInjector for
 * the inherited field.
 */
package com.taltelin.mobile.home.quicklinks;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QuickLinksFragment_MembersInjector implements MembersInjector<QuickLinksFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<QuickLinksData> quickLinksDataProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QuickLinksFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<QuickLinksData> quickLinksDataProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.quickLinksDataProvider = quickLinksDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuickLinksFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<QuickLinksData> quickLinksDataProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QuickLinksFragment_MembersInjector(androidInjectorProvider, quickLinksDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuickLinksFragment instance) {
    // The base-class field is written first, then the fragment's own two fields. Each provider is
    // resolved once per call, and a provider that throws stops the method before the later fields
    // are written.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectQuickLinksData(instance, quickLinksDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so quickLinksData must not be private in QuickLinksFragment.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.quicklinks.QuickLinksFragment.quickLinksData")
  public static void injectQuickLinksData(QuickLinksFragment instance,
      QuickLinksData quickLinksData) {
    instance.quickLinksData = quickLinksData;
  }

  /**
   * Like the setter above, this assigns without any check, so a null passed in is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.quicklinks.QuickLinksFragment.viewModelFactory")
  public static void injectViewModelFactory(QuickLinksFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
