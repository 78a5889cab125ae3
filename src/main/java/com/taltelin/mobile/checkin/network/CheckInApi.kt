package com.taltelin.mobile.checkin.network

import com.taltelin.mobile.checkin.model.CheckInRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The pickup service's check-in calls: the shopper is parked at a spot, or is on the way to the
 * store. Both answer with an empty body; the status says whether the order took it.
 */
interface CheckInApi {

    @POST("pickup/v1/check-in")
    fun checkIn(@Body request: CheckInRequest): Call<Unit>

    @POST("pickup/v1/on-my-way")
    fun onMyWay(@Body request: OnMyWayRequest): Call<Unit>
}
