package com.taltelin.mobile.shoppinglist.di

import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.service.PredictiveSearchClient
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.search.ProductConverterInteractor
import com.taltelin.mobile.home.search.service.SuggestSearchHelper
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the shopping list's product suggestions as the shopper types an item, the shopping list
 * service, and the list screen's injector.
 */
@Module(includes = [ShoppingListTabsActivityInjectorModule::class])
abstract class ShoppingListModule {

    companion object {
        /** The shopping list service on the app's Retrofit. */
        @Provides
        fun provideShoppingListApi(retrofit: Retrofit): ShoppingListApi =
            retrofit.create(ShoppingListApi::class.java)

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
