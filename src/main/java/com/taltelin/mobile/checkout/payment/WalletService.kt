/*
 * Retrofit endpoints for one saved payment card or for a profile's cards. Every call sends the
 * MobileCheckout application token header and returns a Call whose error body is
 * BaseDetailErrorResponse.
 */
package com.taltelin.mobile.checkout.payment

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface WalletService {
    /**
     * Deletion goes out as a POST to the same path as getPaymentCard, with the override header
     * asking for DELETE.
     */
    @Headers(
        "X-ApplicationAuthorizationToken: MobileCheckout",
        "X-Http-Method-Override: DELETE"
    )
    @POST("mobilecheckout/api/v1/card/{profileId}/{cardId}")
    fun deletePaymentCard(
        @Path("profileId") profileId: String,
        @Path("cardId") cardId: String
    ) : Call<Unit, BaseDetailErrorResponse>

    @GET("mobilecheckout/api/v1/card/{profileId}/{cardId}")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun getPaymentCard(
        @Path("profileId") profileId: String,
        @Path("cardId") cardId: String
    ) : Call<CardResponse, BaseDetailErrorResponse>

    /**
     * Uses the plural cards path but still takes a cardId, and returns the list form.
     */
    @GET("mobilecheckout/api/v1/cards/{profileId}/{cardId}")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun getPaymentCards(
        @Path("profileId") profileId: String,
        @Path("cardId") cardId: String
    ) : Call<CardsResponse, BaseDetailErrorResponse>
}
