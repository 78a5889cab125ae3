/*
 * Supplies UseCaseUpdateSearchResults objects to Dagger from eight providers. They cover product
 * data and fetching, banner, configuration, LAF selectors, product conversion, the search
 * repository and search analytics. The constructor and create only store the providers, and
 * nothing is resolved until get(). get() then resolves every provider once and forwards the
 * results to newInstance, which calls the use case constructor directly.
 */
package com.taltelin.mobile.home.search.viewmodel.usecase;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper;
import com.taltelin.mobile.home.search.repository.SearchRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseUpdateSearchResults_Factory implements Factory<UseCaseUpdateSearchResults> {
  /**
   * One provider field per constructor dependency. Their declaration order matches the argument
   * order used in get() and newInstance, which keeps the positional wiring readable.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * This field is named productFetcherProvider although its type is EnrichedProductFetcher. The
   * name matters only for readability, because wiring goes by type and position.
   */
  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider;

  public UseCaseUpdateSearchResults_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.productConverterCoInteractorProvider = productConverterCoInteractorProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchAnalyticsWrapperProvider = searchAnalyticsWrapperProvider;
  }

  @Override
  public UseCaseUpdateSearchResults get() {
    // Eight provider lookups happen per call, left to right, and their results are passed
    // positionally. Swapping two arguments of the same type would compile but misroute
    // dependencies, so keep this list aligned with newInstance. Each call builds a fresh use case
    // object.
    return newInstance(productRepositoryProvider.get(), taltelinBannerProvider.get(), productFetcherProvider.get(), configurationComponentProvider.get(), lafSelectorsProvider.get(), productConverterCoInteractorProvider.get(), searchRepositoryProvider.get(), searchAnalyticsWrapperProvider.get());
  }

  /**
   * Returns a new factory on each call, bound to the given providers. No instance is cached here.
   */
  public static UseCaseUpdateSearchResults_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider) {
    return new UseCaseUpdateSearchResults_Factory(productRepositoryProvider, taltelinBannerProvider, productFetcherProvider, configurationComponentProvider, lafSelectorsProvider, productConverterCoInteractorProvider, searchRepositoryProvider, searchAnalyticsWrapperProvider);
  }

  /**
   * Plain constructor pass-through with no checks. Arguments reach UseCaseUpdateSearchResults
   * exactly as given, which is why get() must supply them in this order.
   */
  public static UseCaseUpdateSearchResults newInstance(ProductRepository productRepository,
      TaltelinBanner taltelinBanner, EnrichedProductFetcher productFetcher,
      ConfigurationComponent configurationComponent, LAFSelectors lafSelectors,
      ProductConverterCoInteractor productConverterCoInteractor, SearchRepository searchRepository,
      SearchAnalyticsWrapper searchAnalyticsWrapper) {
    return new UseCaseUpdateSearchResults(productRepository, taltelinBanner, productFetcher, configurationComponent, lafSelectors, productConverterCoInteractor, searchRepository, searchAnalyticsWrapper);
  }
}
