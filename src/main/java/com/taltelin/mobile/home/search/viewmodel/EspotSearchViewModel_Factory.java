/*
 * Builds EspotSearchViewModel objects from four dependencies: a search repository, two search use
 * cases and LAFSelectors. get() reads each Provider once in declared order and passes the values
 * to newInstance(), which calls the view model constructor; create() returns a new factory around
 * the same four Providers. These dependencies are a subset of the ones BaseSearchViewModel_Factory
 * takes.
 */
package com.taltelin.mobile.home.search.viewmodel;

import com.taltelin.mobile.home.search.repository.SearchRepository;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics;
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseUpdateSearchResults;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EspotSearchViewModel_Factory implements Factory<EspotSearchViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider;

  private final Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Only stores the Providers; nothing is requested from them until get() runs.
   */
  public EspotSearchViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.useCaseUpdateSearchResultsProvider = useCaseUpdateSearchResultsProvider;
    this.useCaseSearchAnalyticsProvider = useCaseSearchAnalyticsProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public EspotSearchViewModel get() {
    // Each call builds a new view model; if a Provider throws, the ones after it in the argument
    // list are never asked.
    return newInstance(searchRepositoryProvider.get(), useCaseUpdateSearchResultsProvider.get(), useCaseSearchAnalyticsProvider.get(), lafSelectorsProvider.get());
  }

  public static EspotSearchViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<UseCaseUpdateSearchResults> useCaseUpdateSearchResultsProvider,
      Provider<UseCaseSearchAnalytics> useCaseSearchAnalyticsProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new EspotSearchViewModel_Factory(searchRepositoryProvider, useCaseUpdateSearchResultsProvider, useCaseSearchAnalyticsProvider, lafSelectorsProvider);
  }

  /**
   * The four parameter types all differ, so an argument order that disagrees with
   * EspotSearchViewModel's constructor fails to compile.
   */
  public static EspotSearchViewModel newInstance(SearchRepository searchRepository,
      UseCaseUpdateSearchResults useCaseUpdateSearchResults,
      UseCaseSearchAnalytics useCaseSearchAnalytics, LAFSelectors lafSelectors) {
    return new EspotSearchViewModel(searchRepository, useCaseUpdateSearchResults, useCaseSearchAnalytics, lafSelectors);
  }
}
