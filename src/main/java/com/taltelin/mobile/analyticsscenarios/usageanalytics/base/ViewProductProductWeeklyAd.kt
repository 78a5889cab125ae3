package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a viewed product comes from the weekly ad; details of the product when it does not.
 *
 * @property couponCount how many coupons apply to the product.
 * @property yellowTag whether the product shows a promotional price.
 */
sealed class ViewProductProductWeeklyAd {
    object IsFromWeeklyAd : ViewProductProductWeeklyAd()

    data class IsNotFromWeeklyAd(
        val couponCount: Int,
        val deliveryEligibility: DeliveryEligibility,
        val isDemoProduct: Boolean,
        val megaEventProduct: ProductMegaEvent,
        val pickupEligibility: PickupEligibility,
        val shipEligibility: ShipEligibility,
        val upc: String,
        val yellowTag: Boolean,
        val kpm: ProductKPM
    ) : ViewProductProductWeeklyAd()
}
