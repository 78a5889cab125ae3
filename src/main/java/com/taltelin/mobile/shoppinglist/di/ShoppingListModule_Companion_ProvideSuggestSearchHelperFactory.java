/*
 * Supplies SuggestSearchHelper for Dagger by delegating to provideSuggestSearchHelper on
 * ShoppingListModule's companion object. get resolves five Providers, for product conversion,
 * predictive search, enriched product fetching, configuration and the product repository. It
 * passes them in that order to the static provideSuggestSearchHelper, which calls the module
 * method and rejects a null result. create only stores the Providers, and nothing is resolved
 * until get.
 */
package com.taltelin.mobile.shoppinglist.di;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.service.PredictiveSearchClient;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.home.search.ProductConverterInteractor;
import com.taltelin.mobile.home.search.service.SuggestSearchHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ShoppingListModule_Companion_ProvideSuggestSearchHelperFactory implements Factory<SuggestSearchHelper> {
  // The field order mirrors the parameter order of the module method, and each get call reads all
  // five in that sequence, left to right.
  private final Provider<ProductConverterInteractor> productConverterInteractorProvider;

  private final Provider<PredictiveSearchClient> predictiveSearchClientProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public ShoppingListModule_Companion_ProvideSuggestSearchHelperFactory(
      Provider<ProductConverterInteractor> productConverterInteractorProvider,
      Provider<PredictiveSearchClient> predictiveSearchClientProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.productConverterInteractorProvider = productConverterInteractorProvider;
    this.predictiveSearchClientProvider = predictiveSearchClientProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SuggestSearchHelper get() {
    // No helper is cached here, so every call invokes the module method again with freshly
    // resolved dependencies.
    return provideSuggestSearchHelper(productConverterInteractorProvider.get(), predictiveSearchClientProvider.get(), enrichedProductFetcherProvider.get(), configurationComponentProvider.get(), productRepositoryProvider.get());
  }

  public static ShoppingListModule_Companion_ProvideSuggestSearchHelperFactory create(
      Provider<ProductConverterInteractor> productConverterInteractorProvider,
      Provider<PredictiveSearchClient> predictiveSearchClientProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ShoppingListModule_Companion_ProvideSuggestSearchHelperFactory(productConverterInteractorProvider, predictiveSearchClientProvider, enrichedProductFetcherProvider, configurationComponentProvider, productRepositoryProvider);
  }

  public static SuggestSearchHelper provideSuggestSearchHelper(
      ProductConverterInteractor productConverterInteractor,
      PredictiveSearchClient predictiveSearchClient,
      EnrichedProductFetcher enrichedProductFetcher,
      ConfigurationComponent configurationComponent, ProductRepository productRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null helper is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(ShoppingListModule.Companion.provideSuggestSearchHelper(productConverterInteractor, predictiveSearchClient, enrichedProductFetcher, configurationComponent, productRepository));
  }
}
