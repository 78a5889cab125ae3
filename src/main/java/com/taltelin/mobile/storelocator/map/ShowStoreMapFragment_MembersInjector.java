/*
 * Supplies a ShowStoreMapFragment with its store locator presenter, analytics manager and
 * Crashlytics logger by writing them straight into the fragment's fields. The three providers are
 * fixed at construction. Each injectMembers call pulls one value from each provider and passes it
 * to a static setter for that field. The setters can also be called on their own when a value is
 * already at hand.
 */
package com.taltelin.mobile.storelocator.map;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.log.CrashlyticsLogger;
import com.taltelin.mobile.storelocator.StoreLocatorContract;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShowStoreMapFragment_MembersInjector implements MembersInjector<ShowStoreMapFragment> {
  /**
   * Queried again on every injectMembers call, so each injected fragment gets whatever the
   * provider returns at that moment.
   */
  private final Provider<StoreLocatorContract.Presenter> storeLocatorPresenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  public ShowStoreMapFragment_MembersInjector(
      Provider<StoreLocatorContract.Presenter> storeLocatorPresenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    this.storeLocatorPresenterProvider = storeLocatorPresenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  /**
   * Static equivalent of the constructor that returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ShowStoreMapFragment> create(
      Provider<StoreLocatorContract.Presenter> storeLocatorPresenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new ShowStoreMapFragment_MembersInjector(storeLocatorPresenterProvider, analyticsManagerProvider, crashlyticsLoggerProvider);
  }

  @Override
  public void injectMembers(ShowStoreMapFragment instance) {
    // Fields are set in the order presenter, analytics manager, logger. Each provider's get runs
    // once per call, and nothing is checked for null before it is assigned.
    injectStoreLocatorPresenter(instance, storeLocatorPresenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. That field must be
   * visible from this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.taltelin.mobile.storelocator.map.ShowStoreMapFragment.storeLocatorPresenter")
  public static void injectStoreLocatorPresenter(ShowStoreMapFragment instance, StoreLocatorContract.Presenter storeLocatorPresenter) {
    instance.storeLocatorPresenter = storeLocatorPresenter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.storelocator.map.ShowStoreMapFragment.analyticsManager")
  public static void injectAnalyticsManager(ShowStoreMapFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.storelocator.map.ShowStoreMapFragment.crashlyticsLogger")
  public static void injectCrashlyticsLogger(ShowStoreMapFragment instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }
}
