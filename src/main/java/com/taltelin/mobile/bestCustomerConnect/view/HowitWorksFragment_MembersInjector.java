/*
 * Fills a HowitWorksFragment's injectable fields. injectMembers reads the Android injector and the
 * view model factory from the stored providers and writes them in, the first through the shared
 * AbstractFragment injector and the second through the static helper here.
 */
package com.taltelin.mobile.bestCustomerConnect.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HowitWorksFragment_MembersInjector implements MembersInjector<HowitWorksFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HowitWorksFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HowitWorksFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HowitWorksFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HowitWorksFragment instance) {
    // The base class field is set first, then the fragment's own field, and the providers are
    // queried again on every call.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.bestCustomerConnect.view.HowitWorksFragment.viewModelFactory")
  public static void injectViewModelFactory(HowitWorksFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment from this package, so viewModelFactory must not be private. The
    // annotation above names the same field and must follow any rename.
    instance.viewModelFactory = viewModelFactory;
  }
}
