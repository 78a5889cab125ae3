package com.taltelin.mobile.commons.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.SearchErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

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

    /**
     * One page of the products found for a search. [parameters] holds the term (as "query", or as
     * "keyword" for a curated search) and any eSpot parameters; the filters go as their own
     * parameters, each value repeated.
     */
    @GET("/catalog/v2/products/search")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun searchProducts(
        @QueryMap parameters: Map<String, String>,
        @Query("filter.banner") banner: String,
        @Query("filter.division") division: String,
        @Query("filter.store") store: String,
        @Query("page.offset") startPosition: Int,
        @Query("page.size") resultsCount: Int,
        @Query("filter.taxLocation") taxNumber: String?,
        @Query("sort") sort: String?,
        @Query("filter.brand") brands: List<String>?,
        @Query("filter.nutrition") nutritions: List<String>?,
        @Query("filter.diet") diets: List<String>?,
        @Query("filter.waysToShop") waysToShop: List<String>?,
        @Query("filter.megaEvent") onlyMegaEventItems: Boolean?,
        @Query("facets") includeFacets: Boolean?,
        @Query("filter.fulfillment") fulfillment: String?,
        @Query("filter.source") searchSource: String?,
        @Query("filter.active") activeFilter: String?,
        @Query("filter.broaderCategorySearch") broaderCategorySearchStatus: String?,
        @Query("projections") inclusions: List<String>
    ): Call<ProductJsonWrapper, SearchErrorResponse>

    /** Products the store suggests in place of the product [upc] when it can't be had. */
    @GET("/catalog/v2/products/{upc}/substitutions")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun getSubstitutions(
        @Path("upc") upc: String,
        @Query("filter.banner") banner: String,
        @Query("filter.division") division: String,
        @Query("filter.store") store: String,
        @Query("filter.fulfillment") fulfillmentType: String,
        @Query("projections") inclusions: List<String>
    ): Call<ProductJsonWrapper, SearchErrorResponse>
}
