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
         * Under the order ahead names: the rank is the coupon count, the exclusive flag marks a demo
         * product and the special price flag the yellow tag.
         */
        constructor(
            productRank: Int,
            productDeliveryEligibility: DeliveryEligibility,
            productExclusiveFlag: Boolean,
            productMegaEvent: ProductMegaEvent,
            productPickupEligibility: PickupEligibility,
            productShipEligibility: ShipEligibility,
            productSpecialPriceAvailable: Boolean,
            productUPC: String,
            productKPM: ProductKPM
        ) : this(
            couponCount = productRank,
            deliveryEligibility = productDeliveryEligibility,
            isDemoProduct = productExclusiveFlag,
            megaEventProduct = productMegaEvent,
            pickupEligibility = productPickupEligibility,
            shipEligibility = productShipEligibility,
            upc = productUPC,
            yellowTag = productSpecialPriceAvailable,
            kpm = productKPM
        )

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

        companion object {
            /**
             * Under the scanned item's names: the ad id code is the coupon count, the promotion
             * flag the yellow tag, the product novum ids the upc and the hub availability flag
             * marks a demo product.
             */
            operator fun invoke(
                adIdCode: Int,
                isAvailableForDelivery: DeliveryEligibility,
                isPromoted: Boolean,
                isMegaevent: ProductMegaEvent,
                eligibleForPickUp: PickupEligibility,
                eligibleForShipToHome: ShipEligibility,
                productNovumIds: String,
                gxhubProductAvailableFlag: Boolean,
                weeklyAdShoppableExp: ProductKPM
            ) = IsNotFromWeeklyAd(
                couponCount = adIdCode,
                deliveryEligibility = isAvailableForDelivery,
                isDemoProduct = gxhubProductAvailableFlag,
                megaEventProduct = isMegaevent,
                pickupEligibility = eligibleForPickUp,
                shipEligibility = eligibleForShipToHome,
                upc = productNovumIds,
                yellowTag = isPromoted,
                kpm = weeklyAdShoppableExp
            )
        }
    }
}
