/*
 * Builds SortAndFilterViewModel from four dependencies that are held as providers. The public
 * constructor and create only store the providers, so nothing is resolved until get runs. get
 * resolves each provider at call time and passes the results to newInstance, which calls the view
 * model constructor.
 */
package com.taltelin.mobile.home.search.filter.viewModel;

import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper;
import com.taltelin.mobile.home.search.repository.SearchRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SortAndFilterViewModel_Factory implements Factory<SortAndFilterViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Toggles> togglesProvider;

  public SortAndFilterViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Toggles> togglesProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchAnalyticsWrapperProvider = searchAnalyticsWrapperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.togglesProvider = togglesProvider;
  }

  /**
   * Calls each provider once per invocation, in the constructor's parameter order: repository,
   * analytics wrapper, selectors, toggles. Whether these are fresh or shared objects is decided by
   * the providers, not here.
   */
  @Override
  public SortAndFilterViewModel get() {
    return newInstance(searchRepositoryProvider.get(), searchAnalyticsWrapperProvider.get(), lafSelectorsProvider.get(), togglesProvider.get());
  }

  public static SortAndFilterViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchAnalyticsWrapper> searchAnalyticsWrapperProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Toggles> togglesProvider) {
    return new SortAndFilterViewModel_Factory(searchRepositoryProvider, searchAnalyticsWrapperProvider, lafSelectorsProvider, togglesProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies; the argument
   * order must match the view model's constructor.
   */
  public static SortAndFilterViewModel newInstance(SearchRepository searchRepository,
      SearchAnalyticsWrapper searchAnalyticsWrapper, LAFSelectors lafSelectors, Toggles toggles) {
    return new SortAndFilterViewModel(searchRepository, searchAnalyticsWrapper, lafSelectors, toggles);
  }
}
