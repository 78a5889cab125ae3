/*
 * Declares the Retrofit call that fetches one page of recent items as a RecentItemsDTO, sending
 * two fixed headers each time and passing the page number and size as query parameters.
 */
package com.taltelin.mobile.recentitems.network

import com.taltelin.mobile.recentitems.model.RecentItemsDTO
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

internal interface RecentItemsApi {
    @Headers(
        AUTH_HEADER,
        "AkamaiBotmanHeaderRequired: true",
    )
    /**
     * The path joins the private ENDPOINT constant with the versioned route; both are compile-time
     * constants, so they can be used in the annotation.
     */
    @GET("$ENDPOINT/v1/recent-items")
    suspend fun getRecentItems(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): RecentItemsDTO

    private companion object {
        private const val ENDPOINT = "/mobileorderhistory/api"

        private const val AUTH_HEADER = "X-ApplicationAuthorizationToken: MobileOrderHistory"
    }
}
