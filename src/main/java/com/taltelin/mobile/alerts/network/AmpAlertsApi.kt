/*
 * Declares a Retrofit endpoint that fetches alert messages for one banner as a suspend call.
 */
package com.taltelin.mobile.alerts.network

import com.taltelin.mobile.alerts.network.contract.AlertMessageResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Alerts API Definition contract.
 */
interface AmpAlertsApi {
    /**
     * The raw Response lets callers check the HTTP status and a possibly null body.
     */
    @GET("mobile/alertmessages")
    @Headers("Authorization: No-Authorization", "X-ApplicationAuthorizationToken: BootstrapV2")
    suspend fun getAlerts(
        @Query("banner") banner: String
    ): Response<AlertMessageResponse>
}
