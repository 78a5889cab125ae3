/*
 * Builds a CartActivityViewModel from five dependencies, each supplied by its own Provider. The
 * constructor and create only store the providers and resolve nothing. Each get call asks every
 * provider once and passes the five results to newInstance, which invokes the view model
 * constructor. Because newInstance is static, code that already holds the five objects can build
 * the view model without any providers.
 */
package com.taltelin.mobile.newcart;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartActivityViewModel_Factory implements Factory<CartActivityViewModel> {
  /**
   * Providers are stored instead of resolved values, so each provider decides whether a later get
   * call receives a shared instance or a fresh one.
   */
  private final Provider<CartState> cartStateProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<CartAnalyticManager> cartAnalyticManagerProvider;

  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  public CartActivityViewModel_Factory(Provider<CartState> cartStateProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    this.cartStateProvider = cartStateProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.cartAnalyticManagerProvider = cartAnalyticManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CartActivityViewModel get() {
    // Each provider is consulted once per get call, and the arguments follow the constructor's
    // order: cart state, selectors, preferences, analytics manager, exception logger.
    return newInstance(cartStateProvider.get(), lafSelectorsProvider.get(), preferencesManagerProvider.get(), cartAnalyticManagerProvider.get(), exceptionLoggerProvider.get());
  }

  public static CartActivityViewModel_Factory create(Provider<CartState> cartStateProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    // Equivalent to calling the constructor; it adds no caching or validation.
    return new CartActivityViewModel_Factory(cartStateProvider, lafSelectorsProvider, preferencesManagerProvider, cartAnalyticManagerProvider, exceptionLoggerProvider);
  }

  public static CartActivityViewModel newInstance(CartState cartState, LAFSelectors lafSelectors,
      TaltelinPreferencesManager preferencesManager, CartAnalyticManager cartAnalyticManager,
      CrashlyticsLoggerDelegate exceptionLogger) {
    // No null checks here, so a null argument reaches the view model constructor unchanged.
    return new CartActivityViewModel(cartState, lafSelectors, preferencesManager, cartAnalyticManager, exceptionLogger);
  }
}
