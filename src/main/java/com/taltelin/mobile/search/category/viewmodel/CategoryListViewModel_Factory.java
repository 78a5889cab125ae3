/*
 * Builds CategoryListViewModel objects from providers of the category list repository, the search
 * analytics wrapper and the toggles. get() takes one value from each provider, in that order, and
 * passes them to newInstance, which calls the constructor. Each get() therefore returns a new view
 * model, while whether the repository or toggles are shared is set by the providers' bindings.
 */
package com.taltelin.mobile.search.category.viewmodel;

import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper;
import com.taltelin.mobile.search.category.repository.CategoryListRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListViewModel_Factory
    implements Factory<CategoryListViewModel> {
  private final Provider<CategoryListRepository> repositoryProvider;

  private final Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider;

  private final Provider<Toggles> togglesProvider;

  public CategoryListViewModel_Factory(Provider<CategoryListRepository> repositoryProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<Toggles> togglesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.searchAnalyticsWrapperProvider = searchAnalyticsWrapperProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public CategoryListViewModel get() {
    return newInstance(repositoryProvider.get(), searchAnalyticsWrapperProvider.get(), togglesProvider.get());
  }

  /**
   * Forwards the providers unchanged; none of them is called until get().
   */
  public static CategoryListViewModel_Factory create(
      Provider<CategoryListRepository> repositoryProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<Toggles> togglesProvider) {
    return new CategoryListViewModel_Factory(repositoryProvider, searchAnalyticsWrapperProvider, togglesProvider);
  }

  /**
   * Skips the providers for callers that already hold the three dependencies; the arguments must
   * come in constructor order.
   */
  public static CategoryListViewModel newInstance(CategoryListRepository repository,
      SearchAnalyticsWrapper searchAnalyticsWrapper, Toggles toggles) {
    return new CategoryListViewModel(repository, searchAnalyticsWrapper, toggles);
  }
}
