package com.taltelin.mobile.commons.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.SearchErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The product catalog service: product details by UPC and the searches over the catalog of one
 * banner, division and store.
 */
interface ProductCatalogApi {

    /** Products whose titles start with, or closely match, what the user has typed so far. */
    @GET("/catalog/v3/products/predictive-suggest")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun predictiveSuggestV3(
        @Query("filter.banner") banner: String,
        @Query("filter.division") division: String,
        @Query("filter.store") store: String,
        @Query("filter.term") searchTerm: String
    ): Call<ProductJsonWrapper, SearchErrorResponse>

    /**
     * One page of the products of a category. [activeFilter] holds the category (and any other
     * filter the page has on), as the service's filter expression.
     */
    @GET("/catalog/v2/products/category-search")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun searchProductsByCategoryV2(
        @Query("filter.store") store: String,
        @Query("filter.division") division: String,
        @Query("filter.banner") banner: String,
        @Query("page.offset") startPosition: Int,
        @Query("page.size") resultsCount: Int,
        @Query("filter.taxLocation") taxNumber: String,
        @Query("filter.source") searchSource: String?,
        @Query("filter.fulfillment") fulfillmentType: String?,
        @Query("filter.active") activeFilter: String?,
        @Query("projections") inclusions: List<String>
    ): Call<ProductJsonWrapper, SearchErrorResponse>

    /** The products with these UPCs, priced for the store (no entry for a UPC it doesn't sell). */
    @GET("/catalog/v2/products")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun getProductsByUpcs(
        @Query("filter.division") division: String,
        @Query("filter.store") store: String,
        @Query("filter.banner") banner: String,
        @Query("filter.upc") upcs: List<String>,
        @Query("projections") inclusions: List<String>,
        @Query("filter.fulfillment") fulfillmentType: String?
    ): Call<ProductJsonWrapper, SearchErrorResponse>
}
