/*
 * Creates CategorySearchExecutor instances for dependency injection: get() pulls one value from
 * each of the five providers and hands them, in constructor order, to newInstance, which calls the
 * constructor directly. The constructor and create() only store the providers, so nothing is
 * resolved until get() runs, and each get() call constructs a new executor.
 */
package commons.service;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter;
import com.taltelin.mobile.commons.service.ProductCatalogApi;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the five providers, so one factory can serve any number of get() calls.
 */
public final class CategorySearchExecutor_Factory implements Factory<CategorySearchExecutor> {
  private final Provider<ProductCatalogApi> productCatalogEndpointProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<BaseInclusionsAdapter> inclusionsAdapterProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public CategorySearchExecutor_Factory(Provider<ProductCatalogApi> productCatalogEndpointProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<BaseInclusionsAdapter> inclusionsAdapterProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.productCatalogEndpointProvider = productCatalogEndpointProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.inclusionsAdapterProvider = inclusionsAdapterProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CategorySearchExecutor get() {
    // Each provider is resolved once per call, left to right, before the executor is built;
    // whether repeated calls share dependency instances depends on those providers' bindings.
    return newInstance(productCatalogEndpointProvider.get(), productFetcherProvider.get(), inclusionsAdapterProvider.get(), configurationComponentProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor with these five providers, kept in the same order.
   */
  public static CategorySearchExecutor_Factory create(
      Provider<ProductCatalogApi> productCatalogEndpointProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<BaseInclusionsAdapter> inclusionsAdapterProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new CategorySearchExecutor_Factory(productCatalogEndpointProvider, productFetcherProvider, inclusionsAdapterProvider, configurationComponentProvider, productRepositoryProvider);
  }

  /**
   * Builds an executor straight from already-resolved dependencies, bypassing the providers; no
   * null checks are applied to the arguments here.
   */
  public static CategorySearchExecutor newInstance(ProductCatalogApi productCatalogEndpoint,
      EnrichedProductFetcher productFetcher, BaseInclusionsAdapter inclusionsAdapter,
      ConfigurationComponent configurationComponent,
      ProductRepository productRepository) {
    return new CategorySearchExecutor(productCatalogEndpoint, productFetcher, inclusionsAdapter, configurationComponent, productRepository);
  }
}
