/*
 * Fills the injected fields of a SearchLandingFragment after it has been constructed.
 * injectMembers() first hands the Android injector to the base fragment's injector, then sets
 * viewModelFactory through injectViewModelFactory(). Both values come from Providers stored at
 * construction, and each injectMembers() call asks them again.
 */
package com.taltelin.mobile.home.search.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchLandingFragment_MembersInjector implements MembersInjector<SearchLandingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchLandingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchLandingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchLandingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchLandingFragment instance) {
    // The inherited field is set through BaseFragment_MembersInjector, so this class needs no
    // direct access to it; it is set before the fragment's own field.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.search.view.SearchLandingFragment.viewModelFactory")
  public static void injectViewModelFactory(SearchLandingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible to this package; the
    // annotation above records which field this method sets.
    instance.viewModelFactory = viewModelFactory;
  }
}
