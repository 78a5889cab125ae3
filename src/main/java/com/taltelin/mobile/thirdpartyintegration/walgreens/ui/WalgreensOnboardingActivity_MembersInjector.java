/*
 * Fills the injectable fields of the onboarding activity. injectMembers first sets the Android
 * injector through the base activity's injector and then sets the view model factory. It takes a
 * fresh value from each stored provider on every call, so injecting twice can assign different
 * objects if the providers are unscoped. The static inject methods let each field be set on its
 * own.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WalgreensOnboardingActivity_MembersInjector implements MembersInjector<WalgreensOnboardingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WalgreensOnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WalgreensOnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WalgreensOnboardingActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WalgreensOnboardingActivity instance) {
    // The inherited field is set first, following superclass-before-subclass order, so the base
    // class's injector is already in place when the subclass field is assigned.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensOnboardingActivity.viewModelFactory")
  public static void injectViewModelFactory(WalgreensOnboardingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so viewModelFactory must stay non-private and visible from this
    // package or this line stops compiling.
    instance.viewModelFactory = viewModelFactory;
  }
}
