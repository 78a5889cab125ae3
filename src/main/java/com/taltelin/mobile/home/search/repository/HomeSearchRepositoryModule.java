/*
 * Declares how the home search feature obtains its repositories and its predictive text filter.
 * Each method builds a new object from the arguments it is given. Search history is built from the
 * preferences manager, the filter from the TaltelinContext, and the search repository from six
 * collaborators, one of which is the filter type the second method produces. Because of @Reusable,
 * the component may keep and reuse a built instance instead of calling the method again.
 */
package com.taltelin.mobile.home.search.repository;

import com.taltelin.mobile.commons.service.SearchClient;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.search.PredictiveTextItemsFilter;

import dagger.Provides;
import dagger.Reusable;

@dagger.Module
public class HomeSearchRepositoryModule {

    @Reusable
    @Provides
    PreviousSearchesRepository providePreviousSearchRepository(TaltelinPreferencesManager prefs) {
        // The return type is the PreviousSearchesRepository interface, so consumers depend only on
        // it while the preferences-backed implementation is chosen here.
        return new ProductSearchHistoryRepository(prefs);
    }

    @Reusable
    @Provides
    PredictiveTextItemsFilter providePredictiveTextItemsFilter(TaltelinContext taltelinContext) {
        // The filter is built from the context alone, with null passed as its second constructor
        // argument.
        return new PredictiveTextItemsFilter(taltelinContext, null);
    }

    @Reusable
    @Provides
    SearchRepository provideSearchRepository(
            SearchClient searchClient,
            TaltelinBanner taltelinBanner,
            LAFSelectors lafSelectors,
            ProductConverterCoInteractor productConverter,
            PredictiveTextItemsFilter predictiveTextItemsFilter,
            ProductManager productManager
    ) {
        // The arguments are passed positionally, so their order must follow SearchRepositoryImpl's
        // constructor.
        return new SearchRepositoryImpl(searchClient, taltelinBanner, lafSelectors,
                productConverter, predictiveTextItemsFilter, productManager);
    }
}
