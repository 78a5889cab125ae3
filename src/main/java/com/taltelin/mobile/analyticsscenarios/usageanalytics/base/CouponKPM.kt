package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a coupon was shown as a monetized placement.
 */
sealed class CouponKPM {
    data class IsMonetized(val placementId: String) : CouponKPM()
    object IsNotMonetized : CouponKPM()
}
