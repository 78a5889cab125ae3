/*
 * Sets the two injectable fields of a DidYouForgetFragment from Providers kept since construction.
 * Each injectMembers call asks both Providers for a value. Injecting twice may therefore assign
 * different objects. The inherited androidInjector field is filled through
 * AbstractFragment_MembersInjector before viewModelFactory.
 */
package com.taltelin.mobile.newcart.ui.didyouforget;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DidYouForgetFragment_MembersInjector implements MembersInjector<DidYouForgetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DidYouForgetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DidYouForgetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DidYouForgetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DidYouForgetFragment instance) {
    // The base class's injector writes the inherited field, keeping this class away from
    // AbstractFragment's members.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.newcart.ui.didyouforget.DidYouForgetFragment.viewModelFactory")
  public static void injectViewModelFactory(DidYouForgetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write: a null factory is stored as is, and the field must be visible to this
    // package for the assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
