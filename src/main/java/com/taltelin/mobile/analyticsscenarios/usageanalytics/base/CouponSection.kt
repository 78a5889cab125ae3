package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a coupon was shown in a coupon section, and how that section was laid out.
 */
sealed class CouponSection {
    data class IsFromCouponSection(
        val isPickupAndDeliveryToggleEnabled: Boolean,
        val spanCount: Int
    ) : CouponSection()

    object IsNotFromCouponSection : CouponSection()
}
