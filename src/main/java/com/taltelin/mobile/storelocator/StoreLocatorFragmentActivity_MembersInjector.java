/*
 * Dagger members injector for the store locator activity. It keeps one provider per dependency.
 * injectMembers sets the base class's android injector first, then the presenter, view model
 * factory and logger fields, each from its own provider call.
 */
package com.taltelin.mobile.storelocator;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.log.CrashlyticsLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreLocatorFragmentActivity_MembersInjector implements MembersInjector<StoreLocatorFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StoreLocatorContract.Presenter> storeLocatorPresenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  /**
   * The providers are only stored here. Nothing is fetched until injectMembers runs.
   */
  public StoreLocatorFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorContract.Presenter> storeLocatorPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeLocatorPresenterProvider = storeLocatorPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  /**
   * Static factory that passes the same four providers straight to the constructor.
   */
  public static MembersInjector<StoreLocatorFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorContract.Presenter> storeLocatorPresenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new StoreLocatorFragmentActivity_MembersInjector(androidInjectorProvider, storeLocatorPresenterProvider, viewModelFactoryProvider, crashlyticsLoggerProvider);
  }

  @Override
  public void injectMembers(StoreLocatorFragmentActivity instance) {
    // Each get may return a new or a shared instance, depending on the provider's scope.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreLocatorPresenter(instance, storeLocatorPresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
  }

  /**
   * The fields are written directly, so they cannot be private. The annotation names the field
   * being set.
   */
  @InjectedFieldSignature("com.taltelin.mobile.storelocator.StoreLocatorFragmentActivity.storeLocatorPresenter")
  public static void injectStoreLocatorPresenter(StoreLocatorFragmentActivity instance,
      StoreLocatorContract.Presenter storeLocatorPresenter) {
    instance.storeLocatorPresenter = storeLocatorPresenter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.storelocator.StoreLocatorFragmentActivity.viewModelFactory")
  public static void injectViewModelFactory(StoreLocatorFragmentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.storelocator.StoreLocatorFragmentActivity.crashlyticsLogger")
  public static void injectCrashlyticsLogger(StoreLocatorFragmentActivity instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }
}
