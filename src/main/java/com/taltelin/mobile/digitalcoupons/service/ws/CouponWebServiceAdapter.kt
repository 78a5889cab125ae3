package com.taltelin.mobile.digitalcoupons.service.ws

import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.util.app.ApplicationException
import retrofit2.Call
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * Network access for the shopper's digital card: the coupon calls block, so callers run them off
 * the main thread. A call the service refuses, or that can't reach it, throws.
 */
class CouponWebServiceAdapter @Inject constructor(retrofit: Retrofit) {

    private val couponApi = retrofit.create(CouponApi::class.java)

    /** The coupons offered, or those of the product [upc], each marked when on the shopper's card. */
    @Throws(ApplicationException::class, java.io.IOException::class)
    fun getCoupons(upc: String? = null): List<Coupon> {
        val response = couponApi.getCoupons(upc).execute()
        if (!response.isSuccessful) {
            throw ApplicationException("Coupon service answered ${response.code()}")
        }
        return response.body()?.data.orEmpty().map {
            Coupon(it.id, it.brandName, it.description, it.categories, null, it.requirementQuantity, it.savings)
                .apply { addedToCard = it.addedToCard }
        }
    }

    @Throws(ApplicationException::class, java.io.IOException::class)
    fun addCouponsToCard(couponId: String) = execute(couponApi.addCouponToCard(couponId))

    @Throws(ApplicationException::class, java.io.IOException::class)
    fun removeCouponsFromCard(couponId: String) = execute(couponApi.removeCouponFromCard(couponId))

    private fun execute(call: Call<Unit>) {
        val response = call.execute()
        if (!response.isSuccessful) {
            throw ApplicationException("Coupon service answered ${response.code()}")
        }
    }
}
