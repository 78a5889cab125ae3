package com.taltelin.mobile.productcatalog.dagger

import com.taltelin.mobile.commons.service.EmpathySearchApi
import com.taltelin.mobile.commons.service.PredictiveSearchClient
import com.taltelin.mobile.commons.service.ProductCatalogApi
import com.taltelin.mobile.commons.service.ProductSearchEventHelper
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the product catalog and search suggestions services and the predictive search client.
 *
 * The catalog's products are Kotlin classes, so their JSON is read with Gson (which builds them
 * reflectively) on the app's Retrofit client, base URL and call adapters.
 */
@Module
class EnrichedProductCatalogModule {

    private val productSearchEventHelper = ProductSearchEventHelper()

    @Provides
    fun providesProductCatalogApi(retrofit: Retrofit): ProductCatalogApi =
        gsonRetrofit(retrofit).create(ProductCatalogApi::class.java)

    @Provides
    fun providesEmpathySearchApi(retrofit: Retrofit): EmpathySearchApi =
        gsonRetrofit(retrofit).create(EmpathySearchApi::class.java)

    /** The one helper the search clients post their events to. */
    @Provides
    fun providesProductSearchEventHelper(): ProductSearchEventHelper = productSearchEventHelper

    @Provides
    fun providesPredictiveSearchClient(productCatalogApi: ProductCatalogApi): PredictiveSearchClient =
        PredictiveSearchClient(productCatalogApi, productSearchEventHelper)

    private fun gsonRetrofit(retrofit: Retrofit): Retrofit =
        retrofit.newBuilder()
            .apply { converterFactories().clear() }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
