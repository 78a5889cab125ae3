package com.taltelin.mobile.checkout.service.api

import com.taltelin.mobile.checkout.domain.PromiseRequest
import com.taltelin.mobile.checkout.domain.PromisesResponse
import com.taltelin.mobile.checkout.domain.QuoteRequest
import com.taltelin.mobile.checkout.domain.QuotesResponse
import com.taltelin.mobile.error.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modality.ModalityType

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API for quote and promise calls.
 */
interface QuotesAndPromisingService {
    /**
     * Gets the quote from a [QuoteRequest].
     */
    @POST("mobileatlas/v1/promising/v2/quotes")
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    fun getQuotes(
        @Body body: QuoteRequest,
        @Query("filter.shoppingModality") shoppingModality: ModalityType
    ): Call<QuotesResponse, ALayerErrorResponse>

    /**
     * Creates the promise given a [PromiseRequest].
     */
    @POST("mobileatlas/v1/promising/v2/promises/")
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    fun createPromise(
        @Body body: PromiseRequest,
        @Query("filter.shoppingModality") shoppingModality: ModalityType
    ): Call<PromisesResponse, ALayerErrorResponse>
}
