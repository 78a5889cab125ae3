package com.taltelin.mobile.analytics.events.util

import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

/** Helpers for reporting the coupons shown with products. */
object CouponAnalyticUtil {

    /** The coupon to report; a product without one reports a blank coupon. */
    @JvmStatic
    fun getCoupon(coupon: BaseCoupon?): BaseCoupon = coupon ?: BaseCoupon()
}
