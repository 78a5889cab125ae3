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
    ) : ViewProductProductWeeklyAd() {

        /**
         * Under the product builder's names: the circular page number is the coupon count, the
         * unit-price flag marks a demo product and the promotion flag the yellow tag.
         */
        constructor(
            prodMonetizationDetails: ProductKPM,
            circularPageNumber: Int,
            deliveryEligible: DeliveryEligibility,
            unitPrice: Boolean,
            fromMegaEvent: ProductMegaEvent,
            pickupEligible: PickupEligibility,
            shipEligible: ShipEligibility,
            itemUpc: String,
            promoAvail: Boolean
        ) : this(
            couponCount = circularPageNumber,
            deliveryEligibility = deliveryEligible,
            isDemoProduct = unitPrice,
            megaEventProduct = fromMegaEvent,
            pickupEligibility = pickupEligible,
            shipEligibility = shipEligible,
            upc = itemUpc,
            yellowTag = promoAvail,
            kpm = prodMonetizationDetails
        )
    }
}
