package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service

import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsItem
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsType
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/** The recommendations service's carousels of products for a product. */
interface ProductDetailsCarouselService {

    /** The carousels of [type] for the product [upc] at the store [storeNumber] of [divisionNumber]. */
    @GET("/mobileatlas/v1/product-recommendations/carousels")
    @Headers("X-ApplicationAuthorizationToken: OAuth")
    fun getRecommendedProducts(
        @Query("banner") banner: String,
        @Query("divisionNumber") divisionNumber: String,
        @Query("storeNumber") storeNumber: String,
        @Query("upc") upc: String,
        @Query("type") type: RecommendationsType
    ): Call<List<RecommendationsItem>>
}
