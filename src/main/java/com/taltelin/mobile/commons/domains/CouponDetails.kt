package com.taltelin.mobile.commons.domains

import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

/**
 * The coupons that apply to a product.
 *
 * @property mostRelevantCoupon the one coupon shown with the product
 * @property associatedCoupons every coupon for the product
 * @property couponsCount how many coupons the product has
 * @property associatedCouponCount how many of them are in [associatedCoupons]
 */
data class CouponDetails(
    val mostRelevantCoupon: MostRelevantCoupon? = null,
    val associatedCoupons: List<BaseCoupon>? = null,
    val couponsCount: Int = 0,
    val associatedCouponCount: Int = 0
)
