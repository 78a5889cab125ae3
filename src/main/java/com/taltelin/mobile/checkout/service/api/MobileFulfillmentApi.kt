/*
 * Declares the Retrofit POST for fetching fulfillment options, plus path constants for other
 * fulfillment calls.
 */
package com.taltelin.mobile.checkout.service.api

import com.taltelin.mobile.checkout.domain.FulfillmentOptionsRequest
import com.taltelin.mobile.checkout.domain.FulfillmentOptionsResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * API for Fulfillment Options.
 */
interface MobileFulfillmentApi {

    /**
     * Retrieves the fulfillment options for a [FulfillmentOptionsRequest].
     */
    @POST("/mobilefulfillment/api/v2/fulfillmentoptions")
    @Headers("X-ApplicationAuthorizationToken: MobileFulfillment")
    fun getFulfillmentOptions(
        @Body request: FulfillmentOptionsRequest
    ): Call<FulfillmentOptionsResponse, ErrorResponse>

    /**
     * getFulfillmentOptions has its own path literal, so these constants only name paths for code
     * that refers to them.
     */
    companion object {
        // Same path as FulfillmentService.TIMESLOT_ENDPOINT, which reserveTimeSlot posts to;
        // editing one leaves the other unchanged.
        const val TIMESLOT_ENDPOINT = "/mobilefulfillment/api/v1/reservation"

        /**
         * Endpoint to evaluate delivery eligibility.
         */
        const val DELIVERY_ELIGIBILITY_ENDPOINT =
            "/mobilefulfillment/api/v1/delivery-eligibility"
    }
}
