/*
 * Turns HomeSearchRepositoryModule.provideSearchRepository into a Factory. It draws six
 * dependencies from providers and passes them, together with the module, to the static helper. The
 * helper calls the module method and throws if the result is null. The filter comes from its own
 * provider, so the binding behind PredictiveTextItemsFilter decides whether the repository
 * receives a shared filter or a new one.
 */
package com.taltelin.mobile.home.search.repository;

import com.taltelin.mobile.commons.service.SearchClient;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.search.PredictiveTextItemsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeSearchRepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final HomeSearchRepositoryModule module;

  private final Provider<SearchClient> searchClientProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider;

  /**
   * Maps to the module method's predictiveTextItemsFilter parameter despite the shorter name.
   */
  private final Provider<PredictiveTextItemsFilter> filterProvider;

  private final Provider<ProductManager> productManagerProvider;

  /**
   * Takes the module first, then the six providers in the same order the module method lists its
   * parameters. create follows the same order.
   */
  public HomeSearchRepositoryModule_ProvideSearchRepositoryFactory(
      HomeSearchRepositoryModule module, Provider<SearchClient> searchClientProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider,
      Provider<PredictiveTextItemsFilter> filterProvider,
      Provider<ProductManager> productManagerProvider) {
    this.module = module;
    this.searchClientProvider = searchClientProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.productConverterCoInteractorProvider = productConverterCoInteractorProvider;
    this.filterProvider = filterProvider;
    this.productManagerProvider = productManagerProvider;
  }

  @Override
  public SearchRepository get() {
    // The providers are read left to right in argument order. If one throws, those before it have
    // already been resolved and the module method is never called.
    return provideSearchRepository(module, searchClientProvider.get(), taltelinBannerProvider.get(), lafSelectorsProvider.get(), productConverterCoInteractorProvider.get(), filterProvider.get(), productManagerProvider.get());
  }

  public static HomeSearchRepositoryModule_ProvideSearchRepositoryFactory create(
      HomeSearchRepositoryModule module, Provider<SearchClient> searchClientProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductConverterCoInteractor> productConverterCoInteractorProvider,
      Provider<PredictiveTextItemsFilter> filterProvider,
      Provider<ProductManager> productManagerProvider) {
    return new HomeSearchRepositoryModule_ProvideSearchRepositoryFactory(module, searchClientProvider, taltelinBannerProvider, lafSelectorsProvider, productConverterCoInteractorProvider, filterProvider, productManagerProvider);
  }

  public static SearchRepository provideSearchRepository(HomeSearchRepositoryModule instance,
      SearchClient searchClient, TaltelinBanner taltelinBanner, LAFSelectors lafSelectors,
      ProductConverterCoInteractor productConverter,
      PredictiveTextItemsFilter predictiveTextItemsFilter, ProductManager productManager) {
    // Throws instead of returning null, so every caller of get() gets either a usable
    // SearchRepository or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(searchClient, taltelinBanner, lafSelectors, productConverter, predictiveTextItemsFilter, productManager));
  }
}
