/*
 * Describes a GET endpoint that returns promotion images for a banner and form factor, optionally
 * narrowed by division and store; Retrofit leaves null query values out of the URL.
 */
package com.taltelin.mobile.heroPromotion.service.ws

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.promotion.domain.PromotionImage
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface HeroPromotionApi {

    /**
     * This method gets a list of promotion images
     */
    @Headers("X-ApplicationAuthorizationToken: BootstrapV2")
    @GET("/mobile/promotions")
    fun getHeroPromotions(
        @Query("banner") banner: String,
        @Query("formFactor") formFactor: String,
        @Query("division") division: String?,
        @Query("store") store: String?,
        @Query("platform") platform: String = PLATFORM
    ): Call<List<PromotionImage>, ErrorResponse>

    companion object {
        // Sent as the platform query value whenever callers omit that argument.
        private const val PLATFORM = "android"
    }
}
