/*
 * Builds recent-items view models for Dagger from ten providers. The constructor and create only
 * hold the providers; get asks each provider for one value and passes them to newInstance, which
 * calls the view model constructor with them in the same order. Nothing is resolved until get is
 * called, so each get yields a fresh view model, while its dependencies may be shared depending on
 * their own bindings.
 */
package com.taltelin.mobile.recentitems;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.recentitems.network.RecentItemsInteractor;
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentItemsViewModel_Factory implements Factory<RecentItemsViewModel> {
  /**
   * One provider per view model constructor argument, declared in that argument order.
   */
  private final Provider<RecentItemsInteractor> interactorProvider;

  private final Provider<ProductConverterCoInteractor> productConverterInteractorProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<RecentItemsAnalytics> analyticsProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * Storing the providers resolves nothing; a binding that fails to supply a value only shows up
   * when get runs.
   */
  public RecentItemsViewModel_Factory(Provider<RecentItemsInteractor> interactorProvider,
      Provider<ProductConverterCoInteractor> productConverterInteractorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<RecentItemsAnalytics> analyticsProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.interactorProvider = interactorProvider;
    this.productConverterInteractorProvider = productConverterInteractorProvider;
    this.productManagerProvider = productManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  @Override
  public RecentItemsViewModel get() {
    // Every get resolves all ten providers anew, in argument order from interactor to in-store
    // utilities; for example two calls give two view models and twenty provider lookups, though
    // scoped providers can return the same object both times.
    return newInstance(interactorProvider.get(), productConverterInteractorProvider.get(), productManagerProvider.get(), analyticsProvider.get(), shoppingListInteractorProvider.get(), telemeterProvider.get(), lafSelectorsProvider.get(), cartHelperProvider.get(), preferencesManagerProvider.get(), inStoreComponentUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static RecentItemsViewModel_Factory create(
      Provider<RecentItemsInteractor> interactorProvider,
      Provider<ProductConverterCoInteractor> productConverterInteractorProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<RecentItemsAnalytics> analyticsProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new RecentItemsViewModel_Factory(interactorProvider, productConverterInteractorProvider, productManagerProvider, analyticsProvider, shoppingListInteractorProvider, telemeterProvider, lafSelectorsProvider, cartHelperProvider, preferencesManagerProvider, inStoreComponentUtilsProvider);
  }

  /**
   * Lets callers build the view model from ready objects without any providers; the argument order
   * here must match the view model constructor.
   */
  public static RecentItemsViewModel newInstance(RecentItemsInteractor interactor,
      ProductConverterCoInteractor productConverterInteractor, ProductManager productManager,
      RecentItemsAnalytics analytics, ShoppingListInteractor shoppingListInteractor,
      Telemeter telemeter, LAFSelectors lafSelectors, CartHelper cartHelper,
      TaltelinPreferencesManager preferencesManager, InStoreComponentUtils inStoreComponentUtils) {
    return new RecentItemsViewModel(interactor, productConverterInteractor, productManager, analytics, shoppingListInteractor, telemeter, lafSelectors, cartHelper, preferencesManager, inStoreComponentUtils);
  }
}
