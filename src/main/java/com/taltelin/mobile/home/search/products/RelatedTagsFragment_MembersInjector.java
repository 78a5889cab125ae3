/*
 * Fills the two injectable fields of a RelatedTagsFragment. The Android injector is set through
 * AbstractFragment_MembersInjector because that field belongs to a parent type, and the view model
 * factory is declared on the fragment itself. Providers are stored at construction, and each is
 * queried once per injectMembers call.
 */
package com.taltelin.mobile.home.search.products;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RelatedTagsFragment_MembersInjector implements MembersInjector<RelatedTagsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RelatedTagsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RelatedTagsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RelatedTagsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each call overwrites both fields with the values the providers yield at that moment.
   */
  @Override
  public void injectMembers(RelatedTagsFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check; the field must be reachable from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.search.products.RelatedTagsFragment.viewModelFactory")
  public static void injectViewModelFactory(RelatedTagsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
