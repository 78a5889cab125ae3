/*
 * Builds SearchClient instances for Dagger from six dependencies: the product catalog API, the
 * Empathy search API, an enriched product fetcher, a search event helper, the configuration
 * component and the product repository. get() resolves each provider and hands the values to
 * newInstance, which calls the SearchClient constructor. create is a static way to build the
 * factory from the same providers.
 */
package com.taltelin.mobile.commons.service;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchClient_Factory implements Factory<SearchClient> {
  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  private final Provider<EmpathySearchApi> empathySearchApiProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<ProductSearchEventHelper> productSearchEventHelperProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public SearchClient_Factory(Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<EmpathySearchApi> empathySearchApiProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ProductSearchEventHelper> productSearchEventHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.productCatalogApiProvider = productCatalogApiProvider;
    this.empathySearchApiProvider = empathySearchApiProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.productSearchEventHelperProvider = productSearchEventHelperProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public SearchClient get() {
    // The providers are resolved left to right in the constructor's parameter order, and they are
    // resolved again on every call, so each call returns a new SearchClient and nothing is cached
    // here.
    return newInstance(productCatalogApiProvider.get(), empathySearchApiProvider.get(), productFetcherProvider.get(), productSearchEventHelperProvider.get(), configurationComponentProvider.get(), productRepositoryProvider.get());
  }

  // This adds nothing beyond the constructor; it gives callers a static entry point that mirrors
  // newInstance.
  public static SearchClient_Factory create(
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<EmpathySearchApi> empathySearchApiProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ProductSearchEventHelper> productSearchEventHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new SearchClient_Factory(productCatalogApiProvider, empathySearchApiProvider, productFetcherProvider, productSearchEventHelperProvider, configurationComponentProvider, productRepositoryProvider);
  }

  // The argument order must match the SearchClient constructor exactly, so adding or reordering a
  // dependency there means changing this method, the fields, the constructor and create together.
  public static SearchClient newInstance(ProductCatalogApi productCatalogApi,
      EmpathySearchApi empathySearchApi, EnrichedProductFetcher productFetcher,
      ProductSearchEventHelper productSearchEventHelper,
      ConfigurationComponent configurationComponent, ProductRepository productRepository) {
    return new SearchClient(productCatalogApi, empathySearchApi, productFetcher, productSearchEventHelper, configurationComponent, productRepository);
  }
}
