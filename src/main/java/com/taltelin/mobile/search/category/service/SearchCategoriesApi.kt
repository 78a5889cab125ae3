/*
 * Declares one GET request for the category list, sending division, store and banner as query
 * parameters plus a fixed authorization header; the caller must enqueue or execute the returned
 * Call to run it.
 */
package com.taltelin.mobile.search.category.service

import com.taltelin.mobile.search.category.model.SearchCategories
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * A retrofit specification interface to call the search categories API.
 */
interface SearchCategoriesApi {
    @Headers("X-ApplicationAuthorizationToken: ProductCatalog")
    @GET("/mobileproduct/api/v1/categories")
    fun fetchSearchCategories(
        @Query("division") divisionNumber: String,
        @Query("store") storeNumber: String,
        @Query("banner") banner: String
    ): Call<SearchCategories>
}
