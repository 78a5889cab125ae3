/*
 * Retrofit declaration of one POST that sends carts and returns the wrapped did-you-forget reply,
 * typed with ALayerErrorResponse as its error body.
 */
package com.taltelin.mobile.productrecommendations.servicemaanger

import com.taltelin.mobile.error.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RecommendationsEndPoint {

    /**
     * This fixed header is sent with every call made through this method.
     */
    @Headers("X-ApplicationAuthorizationToken: YOUR_APP_TOKEN")
    @POST("mobileatlas/v1/product-recommendations/did-you-forget")
    fun didYouForget(
        @Body recommendationRequest: RecommendationRequest
    ): Call<RecommendationResponseWrapper, ALayerErrorResponse>
}
