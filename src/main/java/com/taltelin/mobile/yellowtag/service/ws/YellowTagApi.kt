package com.taltelin.mobile.yellowtag.service.ws

import com.taltelin.mobile.yellowtag.domain.YellowTag
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The yellow tag (sale items) web service, made by Retrofit.
 */
interface YellowTagApi {

    /** The sale items of a store of the banner. */
    @GET("/mobileproduct/api/v1/yellow-tags")
    fun getYellowTags(
        @Query("banner") banner: String,
        @Query("division") divisionNumber: String,
        @Query("store") storeNumber: String
    ): Call<YellowTags>

    /** The service's answer: the store's sale items. */
    data class YellowTags(val yellowTags: List<YellowTag>? = null)
}
