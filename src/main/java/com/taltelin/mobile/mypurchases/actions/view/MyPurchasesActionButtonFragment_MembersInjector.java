/*
 * Fills the injectable fields of a MyPurchasesActionButtonFragment through Dagger's
 * MembersInjector contract. The constructor or create stores two providers, and injectMembers
 * pulls one value from each and writes it into the fragment. The base-class Android injector is
 * set first, through BaseFragment_MembersInjector, and the fragment's own viewModelFactory field
 * is set after it.
 */
package com.taltelin.mobile.mypurchases.actions.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyPurchasesActionButtonFragment_MembersInjector
    implements MembersInjector<MyPurchasesActionButtonFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyPurchasesActionButtonFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyPurchasesActionButtonFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyPurchasesActionButtonFragment_MembersInjector(
        androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Every call asks each provider again, so whether the fragment gets a shared object or a new one
   * depends on how the binding is scoped.
   */
  @Override
  public void injectMembers(MyPurchasesActionButtonFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.actions.view.MyPurchasesActionButtonFragment.viewModelFactory")
  public static void injectViewModelFactory(MyPurchasesActionButtonFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so viewModelFactory must stay non-private and visible from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
