package com.taltelin.mobile.digitalcoupons.service.ws

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The coupon service's card calls: a coupon is put on, or taken off, the shopper's digital card.
 * Both answer with an empty body; the status says whether the card took it.
 */
interface CouponApi {

    @PUT("digitalcoupons/v1/card/coupons/{couponId}")
    fun addCouponToCard(@Path("couponId") couponId: String): Call<Unit>

    @DELETE("digitalcoupons/v1/card/coupons/{couponId}")
    fun removeCouponFromCard(@Path("couponId") couponId: String): Call<Unit>
}
