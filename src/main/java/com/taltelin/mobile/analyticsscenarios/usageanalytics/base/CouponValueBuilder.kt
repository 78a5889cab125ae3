package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Coupons as the scenarios report them, one shape a scenario.
 *
 * @property offerId id of the offer the coupon was shown with, empty when there is none.
 * @property offerName name of that offer, empty when there is none.
 */
sealed class CouponValueBuilder {
    data class AddToCartCoupon(val coupon: BaseCoupon, val addedToCard: Boolean) : CouponValueBuilder()

    data class AddToListCoupon(val coupon: BaseCoupon, val addedToCard: Boolean) : CouponValueBuilder()

    data class LoadCouponCoupon(
        val coupon: BaseCoupon,
        val couponSection: CouponSection,
        val kpm: CouponKPM,
        val modalities: Modalities,
        val offerId: String,
        val offerName: String
    ) : CouponValueBuilder()

    data class ViewCouponCoupon(
        val coupon: BaseCoupon,
        val addedToCard: Boolean,
        val couponSection: CouponSection,
        val kpm: CouponKPM,
        val modalities: Modalities,
        val offerId: String,
        val offerName: String
    ) : CouponValueBuilder()
}
