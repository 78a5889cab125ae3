/*
 * Fills the injectable fields of the welcome fragment. injectMembers sets the Android injector
 * through the base fragment's injector, then the view model factory, then the telemeter. Each
 * value comes from its stored provider at call time, so nothing is cached between injections. The
 * static injectViewModelFactory and injectTelemeter methods each assign one field directly, for
 * callers that set fields one at a time.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WalgreensWelcomeFragment_MembersInjector implements MembersInjector<WalgreensWelcomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Telemeter> telemeterProvider;

  public WalgreensWelcomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Telemeter> telemeterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.telemeterProvider = telemeterProvider;
  }

  public static MembersInjector<WalgreensWelcomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Telemeter> telemeterProvider) {
    return new WalgreensWelcomeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, telemeterProvider);
  }

  @Override
  public void injectMembers(WalgreensWelcomeFragment instance) {
    // The inherited field goes first, so the base fragment's setup is complete before the
    // fragment's own fields are written.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The telemeter is set last. Its order relative to the view model factory does not matter
    // here, because both are simple field assignments.
    injectTelemeter(instance, telemeterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensWelcomeFragment.viewModelFactory")
  public static void injectViewModelFactory(WalgreensWelcomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensWelcomeFragment.telemeter")
  public static void injectTelemeter(WalgreensWelcomeFragment instance, Telemeter telemeter) {
    // This is a direct assignment with no null check, so whatever the provider returns, including
    // null, ends up in the field.
    instance.telemeter = telemeter;
  }
}
