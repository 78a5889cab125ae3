package com.taltelin.mobile.wallet.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.wallet.domain.GetCardResponse
import com.taltelin.mobile.wallet.domain.GetCardsResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Represents the endpoints for interacting with the wallet service.
 */
interface WalletApi {
    /**
     * The delete endpoint is sent as a POST carrying the X-Http-Method-Override header set to
     * DELETE, so the service treats it as a delete. These constants are compile-time values so
     * they can be interpolated into the annotation, which accepts only constant strings. Changing
     * either value changes what the service receives on every delete call.
     */
    companion object {
        private const val DELETE = "DELETE"
        private const val METHOD_OVERRIDE = "X-Http-Method-Override"
    }

    /**
     * Deletes a card with the id provided, associated with the user's profile, from the service.
     */
    @POST("mobilecheckout/api/v1/card/{profileId}/{cardId}")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout", "$METHOD_OVERRIDE: $DELETE")
    fun deletePaymentCard(@Path("profileId") profileId: String,
                       @Path("cardId") cardId: String): Call<Void, BaseDetailErrorResponse>

    /**
     * Retrieves a card with id provided by the user, associated with the user's profile from the service.
     */
    @GET("mobilecheckout/api/v1/card/{profileId}/{cardId}")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun getPaymentCard(@Path("profileId") profileId: String,
                       @Path("cardId") cardId: String): Call<GetCardResponse, BaseDetailErrorResponse>

    /**
     * Retrieves the cards associated with the user's profile from the service.
     */
    @GET("mobilecheckout/api/v1/cards/{profileId}")
    @Headers("X-ApplicationAuthorizationToken: MobileCheckout")
    fun getPaymentCards(@Path("profileId") profileId: String): Call<GetCardsResponse, BaseDetailErrorResponse>
}
