/*
 * Produces SearchCategoryFetcher objects from two providers, one for the categories API and one
 * for the cache manager. Each get() pulls one value from each provider and passes both to
 * newInstance, which calls the constructor, so every call yields a new fetcher. Whether the API or
 * cache object is shared between fetchers depends on how those providers are bound.
 */
package com.taltelin.mobile.search.category.service;

import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCategoryFetcher_Factory implements Factory<SearchCategoryFetcher> {
  private final Provider<SearchCategoriesApi> searchCategoriesApiProvider;

  private final Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider;

  public SearchCategoryFetcher_Factory(
      Provider<SearchCategoriesApi> searchCategoriesApiProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider) {
    this.searchCategoriesApiProvider = searchCategoriesApiProvider;
    this.searchCategoryCacheManagerProvider = searchCategoryCacheManagerProvider;
  }

  @Override
  public SearchCategoryFetcher get() {
    // Java evaluates the arguments left to right, so the API provider is asked before the cache
    // provider, and the order must match the constructor's parameters.
    return newInstance(searchCategoriesApiProvider.get(), searchCategoryCacheManagerProvider.get());
  }

  public static SearchCategoryFetcher_Factory create(
      Provider<SearchCategoriesApi> searchCategoriesApiProvider,
      Provider<SearchCategoryCacheManager> searchCategoryCacheManagerProvider) {
    return new SearchCategoryFetcher_Factory(
      searchCategoriesApiProvider, searchCategoryCacheManagerProvider);
  }

  public static SearchCategoryFetcher newInstance(SearchCategoriesApi searchCategoriesApi,
      SearchCategoryCacheManager searchCategoryCacheManager) {
    return new SearchCategoryFetcher(searchCategoriesApi, searchCategoryCacheManager);
  }
}
