package com.taltelin.mobile.digitalcoupons.service.ws

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The coupon service: the coupons offered (all, or those of a product), each saying whether it is
 * on the shopper's card; and the card calls, a coupon put on, or taken off, the shopper's digital
 * card, which answer with an empty body, the status saying whether the card took it.
 */
interface CouponApi {

    @GET("digitalcoupons/v1/coupons")
    fun getCoupons(@Query("filter.upc") upc: String?): Call<CouponListContract>

    @PUT("digitalcoupons/v1/card/coupons/{couponId}")
    fun addCouponToCard(@Path("couponId") couponId: String): Call<Unit>

    @DELETE("digitalcoupons/v1/card/coupons/{couponId}")
    fun removeCouponFromCard(@Path("couponId") couponId: String): Call<Unit>
}

/** The coupons the service lists. */
data class CouponListContract(val data: List<CouponContract>? = null)

/** One coupon as the service lists it. */
data class CouponContract(
    val id: String,
    val brandName: String? = null,
    val description: String? = null,
    val categories: List<String>? = null,
    val savings: Double? = null,
    val requirementQuantity: Int? = null,
    val addedToCard: Boolean = false
)
