/*
 * Fills the injectable fields of an ActiveOrdersCarouselFragment through Dagger's MembersInjector
 * contract. Three providers reach the constructor or create in the same order. injectMembers pulls
 * one value from each and writes the base-class Android injector via BaseFragment_MembersInjector,
 * then the crashlyticsLogger field, then viewModelFactory. The static inject methods also let
 * callers set one field with an instance they already hold.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.log.CrashlyticsLogger;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ActiveOrdersCarouselFragment_MembersInjector
    implements MembersInjector<ActiveOrdersCarouselFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActiveOrdersCarouselFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActiveOrdersCarouselFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActiveOrdersCarouselFragment_MembersInjector(androidInjectorProvider, crashlyticsLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActiveOrdersCarouselFragment instance) {
    // The inherited field is written before the fragment's own fields. If any provider's get
    // throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The assignment below
   * needs crashlyticsLogger to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselFragment.crashlyticsLogger")
  public static void injectCrashlyticsLogger(ActiveOrdersCarouselFragment instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselFragment.viewModelFactory")
  public static void injectViewModelFactory(ActiveOrdersCarouselFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
