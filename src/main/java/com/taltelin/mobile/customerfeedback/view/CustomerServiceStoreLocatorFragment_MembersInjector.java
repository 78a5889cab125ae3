/*
 * Fills the two injected fields of a CustomerServiceStoreLocatorFragment. The inherited
 * androidInjector field is set through BaseFragment_MembersInjector, and the fragment's own
 * viewModelFactory is set by the local setter. injectMembers takes one value from each provider
 * per call and applies them in that order. Both static setters can also be called directly by code
 * that already holds the values.
 */
package com.taltelin.mobile.customerfeedback.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CustomerServiceStoreLocatorFragment_MembersInjector implements MembersInjector<CustomerServiceStoreLocatorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CustomerServiceStoreLocatorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerServiceStoreLocatorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CustomerServiceStoreLocatorFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CustomerServiceStoreLocatorFragment instance) {
    // The superclass field is set through the base class's own injector, so the rules for that
    // field stay in one place for every fragment that extends it.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A new get per call means the factory's lifetime follows the provider's scoping; this
    // injector keeps no reference to the result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.view.CustomerServiceStoreLocatorFragment.viewModelFactory")
  public static void injectViewModelFactory(CustomerServiceStoreLocatorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment, so viewModelFactory must be non-private and visible in this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
