/*
 * Declares the Retrofit endpoints for in-store reservations: fetching a store's time slots,
 * creating a reservation, reading the next reservation and cancelling one by id. Each method
 * returns a Call typed with both the success body and the error body. Every request carries the
 * MobileFulfillment authorization token header.
 */
package com.taltelin.mobile.instorereservation.service

import com.taltelin.mobile.checkout.domain.TimeSlotsResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.instorereservation.service.contracts.InStoreCreateReservationRequest
import com.taltelin.mobile.instorereservation.service.contracts.InStoreCreateReservationResponse
import com.taltelin.mobile.instorereservation.service.contracts.InStoreReservationContract
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * api interface for [InStoreReservationService].
 */
interface InStoreReservationApi {

    /**
     * Only this endpoint also adds the bot-management header.
     */
    @GET("/mobilefulfillment/api/v1/timeslots/{banner}/{division}/{store}")
    @Headers(
        "X-ApplicationAuthorizationToken: MobileFulfillment",
        "AkamaiBotmanHeaderRequired: true",
    )
    /**
     * A null fulfillmentType drops the filter.reservationFulfillmentType query parameter from the
     * URL. daysFilter is sent as text, for example "7".
     */
    fun getTimeSlots(
        @Path("banner") banner: String,
        @Path("division") division: String,
        @Path("store") store: String,
        @Query("filter.days") daysFilter: String,
        @Query("filter.reservationFulfillmentType") fulfillmentType: String? = null,
    ): Call<TimeSlotsResponse, ErrorResponse>

    @Headers(
        "X-ApplicationAuthorizationToken: MobileFulfillment",
    )
    @POST("/mobilefulfillment/api/v1/instore/reservation")
    fun createReservation(
        @Body request: InStoreCreateReservationRequest,
    ): Call<InStoreCreateReservationResponse, ErrorResponse>

    @GET("/mobilefulfillment/api/v1/instore/reservation/next")
    @Headers(
        "Accept: application/json",
        "X-ApplicationAuthorizationToken: MobileFulfillment",
    )
    /**
     * Takes no parameters. Failures decode as BaseDetailErrorResponse rather than ErrorResponse,
     * unlike the other three endpoints.
     */
    fun getReservation(): Call<InStoreReservationContract, BaseDetailErrorResponse>

    @DELETE("/mobilefulfillment/api/v1/instore/reservation/{reservationId}/cancel")
    @Headers(
        "Accept: application/json",
        "X-ApplicationAuthorizationToken: MobileFulfillment",
    )
    /**
     * With a Void body, success can only be judged from the response status.
     */
    fun cancelReservation(
        @Path("reservationId") reservationId: String,
    ): Call<Void, ErrorResponse>
}
