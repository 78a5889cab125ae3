/*
 * Dagger module that binds the search history presenter interface to SearchHistoryPresenterImpl.
 * It includes HomeSearchRepositoryModule so that the previous-searches repository can be supplied
 * to the constructor.
 */
package com.taltelin.mobile.searchhistory.dagger;

import com.taltelin.mobile.home.search.repository.HomeSearchRepositoryModule;
import com.taltelin.mobile.home.search.repository.PreviousSearchesRepository;
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;
import com.taltelin.mobile.searchhistory.SearchHistoryContract;
import com.taltelin.mobile.searchhistory.presenter.SearchHistoryPresenterImpl;

import dagger.Module;
import dagger.Provides;

/** Module that provides search history components. */
@Module(includes = {HomeSearchRepositoryModule.class})
public class SearchHistoryModule {

    // Unscoped, so each request builds a fresh presenter whose context flags all start false and
    // whose store number starts null.
    @Provides
    SearchHistoryContract.Presenter provideSearchHistoryPresenter(
            PreviousSearchesRepository searchesRepository, SearchCategoryCacheManager searchCategoryCacheManager) {
        return new SearchHistoryPresenterImpl(searchesRepository, searchCategoryCacheManager);
    }

}
