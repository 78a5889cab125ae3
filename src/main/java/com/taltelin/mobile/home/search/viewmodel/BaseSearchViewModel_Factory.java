/*
 * Builds BaseSearchViewModel objects from fifteen dependencies, each held as its own Provider so
 * nothing is fetched until get() runs. get() reads every Provider once, in the constructor's
 * parameter order, and forwards the results to newInstance(), which calls the view model
 * constructor in that same order. create() is a static equivalent of the constructor, and
 * newInstance() lets a caller supply ready values without Providers. The parameter lists of the
 * constructor, create() and newInstance() must stay in step with the view model constructor
 * whenever a dependency is added or removed.
 */
package com.taltelin.mobile.home.search.viewmodel;

import android.content.Context;

import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper;
import com.taltelin.mobile.home.search.repository.ProductSearchHistoryRepository;
import com.taltelin.mobile.home.search.repository.SearchRepository;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseUpdateSearchResults;
import com.taltelin.mobile.instore.map.interactors.MapStateChanger;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.krogerabacus.AbacusClient;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseSearchViewModel_Factory implements Factory<BaseSearchViewModel> {
  /**
   * Which Context this yields is decided by the binding that supplies the Provider, not by this
   * factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ProductSearchHistoryRepository> productSearchHistoryRepositoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider;

  /**
   * The two use cases, like the search repository and LAFSelectors, are also requested by
   * EspotSearchViewModel_Factory; whether both view models receive the same instances depends on
   * how those providers are scoped.
   */
  private final Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider;

  private final Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider;

  private final Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<MapStateChanger> mapStateChangerProvider;

  private final Provider<AbacusClient> abacusClientProvider;

  /**
   * Only stores the fifteen Providers without calling any of them, so building the factory creates
   * no dependencies.
   */
  public BaseSearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProductSearchHistoryRepository> productSearchHistoryRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<MapStateChanger> mapStateChangerProvider,
      Provider<AbacusClient> abacusClientProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.productSearchHistoryRepositoryProvider = productSearchHistoryRepositoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.searchAnalyticsWrapperProvider = searchAnalyticsWrapperProvider;
    this.useCaseUpdateSearchResultsProvider = useCaseUpdateSearchResultsProvider;
    this.useCaseSearchAnalyticsProvider = useCaseSearchAnalyticsProvider;
    this.searchCategoryCacheManagerProvider = searchCategoryCacheManagerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.mapStateChangerProvider = mapStateChangerProvider;
    // All fields are final, so once this last assignment runs the factory's Providers cannot be
    // replaced.
    this.abacusClientProvider = abacusClientProvider;
  }

  @Override
  public BaseSearchViewModel get() {
    // Every call builds a new BaseSearchViewModel and asks each Provider again. Java evaluates the
    // arguments left to right, so if one Provider throws, the ones after it are never asked and no
    // view model is returned.
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), searchRepositoryProvider.get(), productSearchHistoryRepositoryProvider.get(), configurationComponentProvider.get(), searchAnalyticsWrapperProvider.get(), useCaseUpdateSearchResultsProvider.get(), useCaseSearchAnalyticsProvider.get(), searchCategoryCacheManagerProvider.get(), networkMonitorProvider.get(), shoppingListInteractorProvider.get(), lafSelectorsProvider.get(), inStoreComponentUtilsProvider.get(), mapStateChangerProvider.get(), abacusClientProvider.get());
  }

  /**
   * Returns a new factory on each call; it keeps no cache of its own and does the same field
   * assignments as the constructor.
   */
  public static BaseSearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProductSearchHistoryRepository> productSearchHistoryRepositoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<MapStateChanger> mapStateChangerProvider,
      Provider<AbacusClient> abacusClientProvider) {
    // Arguments pass through in the constructor's order; each Provider has a different type
    // argument, so a reordering here would not compile.
    return new BaseSearchViewModel_Factory(contextProvider, taltelinBannerProvider, searchRepositoryProvider, productSearchHistoryRepositoryProvider, configurationComponentProvider, searchAnalyticsWrapperProvider, useCaseUpdateSearchResultsProvider, useCaseSearchAnalyticsProvider, searchCategoryCacheManagerProvider, networkMonitorProvider, shoppingListInteractorProvider, lafSelectorsProvider, inStoreComponentUtilsProvider, mapStateChangerProvider, abacusClientProvider);
  }

  /**
   * Takes resolved values rather than Providers, so a caller already holding them can build the
   * view model directly. All fifteen parameter types differ, so an order that disagrees with
   * BaseSearchViewModel's constructor fails to compile instead of silently mixing arguments.
   */
  public static BaseSearchViewModel newInstance(Context context, TaltelinBanner taltelinBanner,
      SearchRepository searchRepository,
      ProductSearchHistoryRepository productSearchHistoryRepository,
      ConfigurationComponent configurationComponent, SearchAnalyticsWrapper searchAnalyticsWrapper,
      UseCaseUpdateSearchResults useCaseUpdateSearchResults,
      UseCaseSearchAnalytics useCaseSearchAnalytics,
      SearchCategoryCacheManager searchCategoryCacheManager, NetworkMonitor networkMonitor,
      ShoppingListInteractor shoppingListInteractor, LAFSelectors lafSelectors,
      InStoreComponentUtils inStoreComponentUtils, MapStateChanger mapStateChanger,
      AbacusClient abacusClient) {
    return new BaseSearchViewModel(context, taltelinBanner, searchRepository, productSearchHistoryRepository, configurationComponent, searchAnalyticsWrapper, useCaseUpdateSearchResults, useCaseSearchAnalytics, searchCategoryCacheManager, networkMonitor, shoppingListInteractor, lafSelectors, inStoreComponentUtils, mapStateChanger, abacusClient);
  }
}
