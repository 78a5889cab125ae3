package com.taltelin.mobile.commons.service

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.http.Callback
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.util.app.SearchErrorResponse
import java.io.IOException
import javax.inject.Inject

/** Asks the catalog service which products can stand in for one the store can't supply. */
class ProductSubstitutionsFetcher @Inject constructor(
    private val productCatalogApi: ProductCatalogApi,
    private val inclusionsAdapter: BaseInclusionsAdapter
) {

    /**
     * Fetches the suggested substitutes for the product [upc] at the store, for [fulfillmentType];
     * [callback] gets them on the main thread, or null when they couldn't be had.
     */
    fun fetchSuggestions(
        banner: String,
        division: String,
        store: String,
        upc: String,
        fulfillmentType: String,
        callback: (List<EnrichedProduct>?) -> Unit
    ) {
        productCatalogApi.getSubstitutions(
            upc, banner, division, store, fulfillmentType, inclusionsAdapter.getAppendedInclusions(emptyList())
        ).enqueue(object : Callback<ProductJsonWrapper, SearchErrorResponse> {
            override fun onResponse(response: Response<ProductJsonWrapper, SearchErrorResponse>) {
                callback(if (response.isSuccessful) response.body()?.productList else null)
            }

            override fun onFailure(error: IOException) {
                callback(null)
            }
        })
    }
}
