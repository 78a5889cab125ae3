/*
 * Builds CartListViewModel objects from thirteen dependencies, each wrapped in its own Provider.
 * The constructor and create store the Providers without calling them. get then calls every
 * Provider once, in field order, and passes the thirteen values to newInstance, which forwards
 * them unchanged to the CartListViewModel constructor. Every get yields a new view model, while
 * whether its dependencies are shared depends on the Providers passed in. Two of these types,
 * ConfigurationComponent and LAFSelectors, are also injected into CartListFragment by its members
 * injector.
 */
package com.taltelin.mobile.newcart.ui.items;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.newcart.CartAnalyticManager;
import com.taltelin.mobile.newcart.CartState;
import com.taltelin.mobile.newcart.ui.tabs.CartLiveData;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;
import com.taltelin.mobile.util.syncmanager.SyncTimerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartListViewModel_Factory implements Factory<CartListViewModel> {
  private final Provider<CartLiveData> cartLiveDataProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<CartState> cartStateProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CartAnalyticManager> cartAnalyticManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * This Provider supplies a CrashlyticsLoggerDelegate, which reaches the CartListViewModel
   * constructor as the exceptionLogger argument, the ninth of thirteen.
   */
  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<ProductManager> productManagerProvider;

  /**
   * This Provider supplies a SyncTimerManager, which is passed on as the cartSyncManager argument,
   * the twelfth of thirteen.
   */
  private final Provider<SyncTimerManager> cartSyncManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * All thirteen parameters are Providers of distinct types, so misordering them in a call here or
   * in create fails to compile rather than swapping dependencies.
   */
  public CartListViewModel_Factory(Provider<CartLiveData> cartLiveDataProvider,
      Provider<CartHelper> cartHelperProvider, Provider<CartState> cartStateProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<SyncTimerManager> cartSyncManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.cartLiveDataProvider = cartLiveDataProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.cartStateProvider = cartStateProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.cartAnalyticManagerProvider = cartAnalyticManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.productManagerProvider = productManagerProvider;
    this.cartSyncManagerProvider = cartSyncManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public CartListViewModel get() {
    // Each get fetches all thirteen values again. If cartStateProvider returns a new CartState per
    // call, two get calls give two view models with two separate CartState objects. A Provider
    // that returns one shared instance makes them share it instead.
    return newInstance(cartLiveDataProvider.get(), cartHelperProvider.get(), cartStateProvider.get(), userModalityManagerProvider.get(), taltelinContextProvider.get(), configurationComponentProvider.get(), cartAnalyticManagerProvider.get(), taltelinBannerProvider.get(), exceptionLoggerProvider.get(), shoppingListInteractorProvider.get(), productManagerProvider.get(), cartSyncManagerProvider.get(), lafSelectorsProvider.get());
  }

  public static CartListViewModel_Factory create(Provider<CartLiveData> cartLiveDataProvider,
      Provider<CartHelper> cartHelperProvider, Provider<CartState> cartStateProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CartAnalyticManager> cartAnalyticManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<SyncTimerManager> cartSyncManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    // create is a static alternative to the constructor and likewise resolves none of the
    // Providers.
    return new CartListViewModel_Factory(cartLiveDataProvider, cartHelperProvider, cartStateProvider, userModalityManagerProvider, taltelinContextProvider, configurationComponentProvider, cartAnalyticManagerProvider, taltelinBannerProvider, exceptionLoggerProvider, shoppingListInteractorProvider, productManagerProvider, cartSyncManagerProvider, lafSelectorsProvider);
  }

  public static CartListViewModel newInstance(CartLiveData cartLiveData, CartHelper cartHelper,
      CartState cartState, UserModalityManager userModalityManager, TaltelinContext taltelinContext,
      ConfigurationComponent configurationComponent, CartAnalyticManager cartAnalyticManager,
      TaltelinBanner taltelinBanner, CrashlyticsLoggerDelegate exceptionLogger,
      ShoppingListInteractor shoppingListInteractor, ProductManager productManager,
      SyncTimerManager cartSyncManager, LAFSelectors lafSelectors) {
    // newInstance adds no checks or defaults; a null argument reaches the CartListViewModel
    // constructor as is, in the same order as the parameters above.
    return new CartListViewModel(cartLiveData, cartHelper, cartState, userModalityManager, taltelinContext, configurationComponent, cartAnalyticManager, taltelinBanner, exceptionLogger, shoppingListInteractor, productManager, cartSyncManager, lafSelectors);
  }
}
