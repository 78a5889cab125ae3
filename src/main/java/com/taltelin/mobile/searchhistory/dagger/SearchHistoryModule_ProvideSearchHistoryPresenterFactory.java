/*
 * Dagger factory that produces the search history presenter by delegating to SearchHistoryModule.
 * Instances come from create, which stores the module and two providers. Each get resolves the
 * repository and category cache from those providers and passes them to the module method through
 * the static provideSearchHistoryPresenter. That static method also lets callers that already hold
 * both dependencies skip the providers.
 */
package com.taltelin.mobile.searchhistory.dagger;

import com.taltelin.mobile.home.search.repository.PreviousSearchesRepository;
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;
import com.taltelin.mobile.searchhistory.SearchHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchHistoryModule_ProvideSearchHistoryPresenterFactory implements Factory<SearchHistoryContract.Presenter> {
  private final SearchHistoryModule module;

  private final Provider<PreviousSearchesRepository> previousSearchesRepositoryProvider;

  private final Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider;

  public SearchHistoryModule_ProvideSearchHistoryPresenterFactory(
      SearchHistoryModule module,
      Provider<PreviousSearchesRepository> previousSearchesRepositoryProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider) {
    this.module = module;
    this.previousSearchesRepositoryProvider = previousSearchesRepositoryProvider;
    this.searchCategoryCacheManagerProvider = searchCategoryCacheManagerProvider;
  }

  @Override
  public SearchHistoryContract.Presenter get() {
    // Providers are resolved on every call, so two get calls receive new repository and cache
    // instances whenever those bindings are unscoped.
    return provideSearchHistoryPresenter(module, previousSearchesRepositoryProvider.get(), searchCategoryCacheManagerProvider.get());
  }

  public static SearchHistoryModule_ProvideSearchHistoryPresenterFactory create(
      SearchHistoryModule module,
      Provider<PreviousSearchesRepository> previousSearchesRepositoryProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider) {
    return new SearchHistoryModule_ProvideSearchHistoryPresenterFactory(module, previousSearchesRepositoryProvider, searchCategoryCacheManagerProvider);
  }

  public static SearchHistoryContract.Presenter provideSearchHistoryPresenter(
      SearchHistoryModule instance, PreviousSearchesRepository searchesRepository,
      SearchCategoryCacheManager searchCategoryCacheManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // since this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoryPresenter(searchesRepository, searchCategoryCacheManager));
  }
}
