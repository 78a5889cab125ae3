package com.taltelin.mobile.shoppinglist.di

import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.service.PredictiveSearchClient
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.search.ProductConverterInteractor
import com.taltelin.mobile.home.search.service.SuggestSearchHelper
import dagger.Module
import dagger.Provides

/** Provides the shopping list's product suggestions as the shopper types an item. */
@Module
abstract class ShoppingListModule {

    companion object {
        /** The helper that runs predictive search and turns its products into cart products. */
        @Provides
        fun provideSuggestSearchHelper(
            productConverterInteractor: ProductConverterInteractor,
            predictiveSearchClient: PredictiveSearchClient,
            enrichedProductFetcher: EnrichedProductFetcher,
            configurationComponent: ConfigurationComponent,
            productRepository: ProductRepository
        ): SuggestSearchHelper = SuggestSearchHelper(
            productConverterInteractor,
            predictiveSearchClient,
            enrichedProductFetcher,
            configurationComponent,
            productRepository
        )
    }
}
