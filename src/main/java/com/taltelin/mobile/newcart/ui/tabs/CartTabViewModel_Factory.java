/*
 * Builds CartTabViewModel objects from eleven dependencies, each held as a Provider. get reads
 * every provider once, in constructor order, and passes the values to newInstance, which calls the
 * CartTabViewModel constructor. create and the public constructor only store the providers, so
 * nothing is resolved until get runs. newInstance is static, so code that already holds the
 * dependencies can build the view model without going through a factory.
 */
package com.taltelin.mobile.newcart.ui.tabs;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.newcart.CartAnalyticManager;
import com.taltelin.mobile.newcart.CartState;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartTabViewModel_Factory implements Factory<CartTabViewModel> {
  /**
   * The constructor sets each of the eleven providers once and nothing reassigns them, so one
   * factory can serve many get calls.
   */
  private final Provider<CartLiveData> cartLiveDataProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<CartState> cartStateProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<CartAnalyticManager> cartAnalyticManagerProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  /**
   * Supplies the CrashlyticsLoggerDelegate that is passed as the exceptionLogger argument of
   * newInstance.
   */
  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public CartTabViewModel_Factory(Provider<CartLiveData> cartLiveDataProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider, Provider<CartState> cartStateProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    // Only references are stored here and no provider is asked for a value, so any failure in
    // supplying a dependency shows up later, when get runs.
    this.cartLiveDataProvider = cartLiveDataProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.cartStateProvider = cartStateProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.cartAnalyticManagerProvider = cartAnalyticManagerProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public CartTabViewModel get() {
    // Each call asks all eleven providers for a value and builds a new view model. The argument
    // order must match newInstance, but all eleven types differ, so a misordering would fail to
    // compile rather than pass the wrong object.
    return newInstance(cartLiveDataProvider.get(), configurationComponentProvider.get(), userModalityManagerProvider.get(), cartHelperProvider.get(), cartStateProvider.get(), userManagerComponentProvider.get(), customerProfileRepositoryProvider.get(), cartAnalyticManagerProvider.get(), bootstrapNotifierProvider.get(), exceptionLoggerProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Does the same as the constructor; it lets callers build the factory through a static method.
   */
  public static CartTabViewModel_Factory create(Provider<CartLiveData> cartLiveDataProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider, Provider<CartState> cartStateProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new CartTabViewModel_Factory(cartLiveDataProvider, configurationComponentProvider, userModalityManagerProvider, cartHelperProvider, cartStateProvider, userManagerComponentProvider, customerProfileRepositoryProvider, cartAnalyticManagerProvider, bootstrapNotifierProvider, exceptionLoggerProvider, lafSelectorsProvider);
  }

  /**
   * Takes dependencies that are already resolved rather than providers, so no lookup happens here.
   * It only forwards its eleven arguments, in the same order, to the CartTabViewModel constructor.
   */
  public static CartTabViewModel newInstance(CartLiveData cartLiveData,
      ConfigurationComponent configurationComponent, UserModalityManager userModalityManager,
      CartHelper cartHelper, CartState cartState,
      TaltelinUserManagerComponent userManagerComponent,
      CustomerProfileRepository customerProfileRepository, CartAnalyticManager cartAnalyticManager,
      BootstrapNotifier bootstrapNotifier, CrashlyticsLoggerDelegate exceptionLogger,
      LAFSelectors lafSelectors) {
    return new CartTabViewModel(cartLiveData, configurationComponent, userModalityManager, cartHelper, cartState, userManagerComponent, customerProfileRepository, cartAnalyticManager, bootstrapNotifier, exceptionLogger, lafSelectors);
  }
}
