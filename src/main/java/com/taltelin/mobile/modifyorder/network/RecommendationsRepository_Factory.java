/*
 * Supplies RecommendationsRepository objects. The factory stores four providers, and get() pulls
 * one value from each and passes them to newInstance, which calls the repository constructor with
 * those values in a fixed order. create() and the public constructor do the same setup, so either
 * one yields a working factory.
 */
package com.taltelin.mobile.modifyorder.network;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationsRepository_Factory implements Factory<RecommendationsRepository> {
  private final Provider<ProductDetailsCarouselService> apiProvider;

  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  public RecommendationsRepository_Factory(Provider<ProductDetailsCarouselService> apiProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productFetcherProvider = productFetcherProvider;
  }

  @Override
  public RecommendationsRepository get() {
    // Each provider is asked once per call, in this order, and every call builds a new repository.
    // The four types all differ, so an argument out of order would not compile.
    return newInstance(apiProvider.get(), configProvider.get(), productRepositoryProvider.get(), productFetcherProvider.get());
  }

  public static RecommendationsRepository_Factory create(
      Provider<ProductDetailsCarouselService> apiProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider) {
    return new RecommendationsRepository_Factory(apiProvider, configProvider, productRepositoryProvider, productFetcherProvider);
  }

  /**
   * Builds the repository straight from ready values, without any provider, for a caller that
   * already holds the four dependencies.
   */
  public static RecommendationsRepository newInstance(ProductDetailsCarouselService api,
      ConfigurationComponent config, ProductRepository productRepository,
      EnrichedProductFetcher productFetcher) {
    return new RecommendationsRepository(api, config, productRepository, productFetcher);
  }
}
