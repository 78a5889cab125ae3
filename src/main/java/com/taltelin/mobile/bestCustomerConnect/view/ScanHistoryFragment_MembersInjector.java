/*
 * Fills a ScanHistoryFragment's injectable fields. injectMembers reads one value each from the
 * Android injector provider and the view model factory provider, setting the first through the
 * AbstractFragment injector and the second through the static helper below.
 */
package com.taltelin.mobile.bestCustomerConnect.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ScanHistoryFragment_MembersInjector implements MembersInjector<ScanHistoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScanHistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScanHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ScanHistoryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScanHistoryFragment instance) {
    // The base class androidInjector is set before viewModelFactory, and neither provider is read
    // before this call.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.bestCustomerConnect.view.ScanHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(ScanHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The static helper lets other injectors set this field without a provider. It writes straight
    // to the package-visible field named in the annotation.
    instance.viewModelFactory = viewModelFactory;
  }
}
