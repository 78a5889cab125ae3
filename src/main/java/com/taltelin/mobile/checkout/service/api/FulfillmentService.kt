package com.taltelin.mobile.checkout.service.api

import com.taltelin.mobile.checkout.domain.DeliveryDetailsRequest
import com.taltelin.mobile.checkout.domain.DeliveryDetailsResponse
import com.taltelin.mobile.checkout.domain.FeeRequest
import com.taltelin.mobile.checkout.domain.FeesJsonWrapper
import com.taltelin.mobile.checkout.domain.ReservationsResponse
import com.taltelin.mobile.checkout.domain.TimeSlotReservationRequest
import com.taltelin.mobile.checkout.domain.TimeSlotReservationResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Service endpoints that retrieves or saves data from the fulfillment API.
 */
interface FulfillmentService {

    /**
     * Retrieves the list of current reservations for the user.
     */
    @Headers(
        "X-ApplicationAuthorizationToken: MobileFulfillment",
        "AkamaiBotmanHeaderRequired: true"
    )
    /**
     * This call and reserveTimeSlot also send the bot-manager header, which the other calls here
     * leave out.
     */
    @GET("/mobilefulfillment/api/v1/reservations")
    fun getUserReservations(): Call<ReservationsResponse, ErrorResponse>

    /**
     * Retrieves the delivery details for a [DeliveryDetailsRequest].
     */
    @Headers(
        "X-ApplicationAuthorizationToken: MobileFulfillment"
    )
    /**
     * The request body is serialized by the converter set up on the injected Retrofit instance.
     */
    @POST("/mobilefulfillment/api/v1/delivery-details")
    fun deliveryDetails(
        @Body request: DeliveryDetailsRequest
    ): Call<DeliveryDetailsResponse, ErrorResponse>

    /**
     * Fees call that retrieves various fees associated to the timeslot selected.
     */
    @Headers(
        "X-ApplicationAuthorizationToken: MobileFulfillment"
    )
    /**
     * The path is "adjustment", but the response is read as a FeesJsonWrapper.
     */
    @POST("/mobilefulfillment/api/v1/adjustment")
    fun getServiceFees(@Body request: FeeRequest): Call<FeesJsonWrapper, ErrorResponse>

    /**
     * Takes a [TimeSlotReservationRequest] to hold the timeslot and retrieve more info about the
     * order.
     */
    @Headers(
        "X-ApplicationAuthorizationToken: MobileFulfillment",
        "AkamaiBotmanHeaderRequired: true"
    )
    /**
     * The path lives in a constant so other code can refer to the reservation endpoint without
     * repeating the string.
     */
    @POST(TIMESLOT_ENDPOINT)
    fun reserveTimeSlot(
        @Body request: TimeSlotReservationRequest
    ): Call<TimeSlotReservationResponse, ErrorResponse>

    companion object {
        // MobileFulfillmentApi holds the same value, so a change here must be made there too.
        const val TIMESLOT_ENDPOINT = "/mobilefulfillment/api/v1/reservation"
    }
}
