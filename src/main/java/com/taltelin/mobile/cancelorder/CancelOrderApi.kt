package com.taltelin.mobile.cancelorder

import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The order history service's call that cancels a placed order.
 */
interface CancelOrderApi {

    /**
     * Asks to cancel the order [orderNo]; the service answers 409 when the order can no longer be
     * canceled online.
     */
    @POST("/mobileorderhistory/api/v2/orders/{orderNo}/cancel")
    @Headers("X-ApplicationAuthorizationToken: MobileOrderHistory")
    suspend fun cancelOrder(@Path("orderNo") orderNo: String): Response<Unit>
}
