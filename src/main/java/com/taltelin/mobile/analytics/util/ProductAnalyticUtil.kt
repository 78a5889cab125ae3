/*
 * Turns an EnrichedProduct's fulfillment options, fulfillment details and monetization data into
 * the typed values that analytics events carry. The per-modality eligibility checks and
 * getSalePrice all go through getEligibilityPrice. It first decides eligibility from the option
 * list, then takes the price from the first matching fulfillment detail. Monetization is read
 * either from the product or from a ProductViewScenario, with impression data preferred over
 * placement data. The object keeps no state, so calls can come in any order.
 */
package com.taltelin.mobile.analytics.util

import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.modality.ModalityType

object ProductAnalyticUtil {
    const val MINIMUM_QUANTITY = 1
    const val DEFAULT_SALE_PRICE = 0.0

    @JvmStatic
    fun isProductEligibleForDelivery(product: EnrichedProduct): DeliveryEligibility {
        // A non-null price becomes IsEligible with that price. A null, whether from the modality
        // being absent or from no positive matching price, becomes IsNotEligible. The pickup and
        // ship checks below follow the same pattern.
        val deliveryEligibilityPrice = getEligibilityPrice(
            product.fulfillmentOptions,
            product.fulfillmentDetails,
            ModalityType.DELIVERY
        )?.let {
            DeliveryEligibility.IsEligible(price = it.toDouble())
        } ?: run {
            DeliveryEligibility.IsNotEligible
        }
        return deliveryEligibilityPrice
    }

    @JvmStatic
    fun isProductEligibleForPickup(product: EnrichedProduct): PickupEligibility {
        val pickupEligibilityPrice = getEligibilityPrice(
            product.fulfillmentOptions,
            product.fulfillmentDetails,
            ModalityType.PICKUP
        )?.let {
            PickupEligibility.IsEligible(price = it.toDouble())
        } ?: run {
            PickupEligibility.IsNotEligible
        }
        return pickupEligibilityPrice
    }

    @JvmStatic
    fun isProductEligibleForShip(product: EnrichedProduct): ShipEligibility {
        val shipEligibilityPrice = getEligibilityPrice(
            product.fulfillmentOptions,
            product.fulfillmentDetails,
            ModalityType.SHIP
        )?.let {
            ShipEligibility.IsEligible(price = it.toDouble())
        } ?: run {
            ShipEligibility.IsNotEligible
        }
        return shipEligibilityPrice
    }

    @JvmStatic
    public  fun getEligibilityPrice(
        availableFulfillments: List<String>?,
        fulfillmentDetails: List<FulfillmentDetail>,
        modalityType: ModalityType
    ): Double? {
        // Each option string is mapped through ModalityType.byValue before the comparison, so a
        // null or empty option list leaves this false.
        var eligible: Boolean = availableFulfillments?.isNotEmpty() ?: false &&
                (availableFulfillments?.map { ModalityType.byValue(it) }?.contains(modalityType) ?: false)

        // In-store counts as eligible as long as any fulfillment option is listed
        if (modalityType == ModalityType.IN_STORE && !availableFulfillments.isNullOrEmpty()) {
            eligible = true
        }

        return if (!eligible) null else {
            // Only the first detail matching the modality is used, and a price of 0.0 or below
            // yields null. Example: options mapping only to delivery, with a delivery detail
            // priced 3.49, give 3.49 for DELIVERY and null for PICKUP. For IN_STORE the product
            // counts as eligible, but the result stays null unless an in-store detail exists.
            fulfillmentDetails.firstOrNull { it.isOfModality(modalityType) }
                ?.let {
                    it.promoOrRegularPrice.takeIf {
                        it > 0.0
                    }
                }
        }
    }

    @JvmStatic
    fun isMonetized(product: EnrichedProduct): ProductKPM {
        // Full monetization details take precedence. Placement details are used only when those
        // are absent, and they produce IsMonetized with just the placement id.
        return if (product.monetizationDetails != null) {
            ProductKPM.IsMonetized(
                product.monetizationDetails.impressionId,
                product.monetizationDetails.monetizationPayload
            )
        } else if (product.monetizationPlacementDetails != null) {
            ProductKPM.IsMonetized(product.monetizationPlacementDetails.placementId)
        }
        else {
            ProductKPM.IsNotMonetized
        }
    }

    fun isAvailableForModality(
        product: EnrichedProduct,
        currentModality: ModalityType
    ): Boolean {
        // Unlike getEligibilityPrice, this compares the raw option strings with
        // currentModality.value and has no in-store exception, so the two checks can disagree for
        // the same product.
        return product.fulfillmentOptions?.let {
                fulfilments ->
                fulfilments.isNotEmpty() && fulfilments.contains(currentModality.value)
        }?: false
    }

    fun getCurrentModality(
        currentModality: ModalityType,
    ): AnalyticsObject.ProductModality {
        // Any modality other than the four listed falls back to Pickup.
        return when (currentModality) {
            ModalityType.PICKUP -> AnalyticsObject.ProductModality.Pickup
            ModalityType.DELIVERY -> AnalyticsObject.ProductModality.Delivery
            ModalityType.SHIP -> AnalyticsObject.ProductModality.Ship
            ModalityType.IN_STORE -> AnalyticsObject.ProductModality.InStore
            else -> { AnalyticsObject.ProductModality.Pickup }
        }
    }

    fun getSalePrice(
        cartItem: EnrichedProduct,
        currentModality: ModalityType,
    ): Double {
        // Ineligible products and products without a positive price for the modality both report
        // 0.0, so a zero sale price does not tell the two apart.
        val salePrice = getEligibilityPrice(
            cartItem.fulfillmentOptions,
            cartItem.fulfillmentDetails,
            currentModality
        )?.toDouble() ?: 0.0
        return salePrice
    }

    fun isMonetizedFromProductViewScenario(productScenario: ProductViewScenario) : ProductKPM {
        // Stays not monetized unless the details exist and report isMonetized(). An impression id
        // is tried first, then a placement id.
        var kpm: ProductKPM = ProductKPM.IsNotMonetized
        val monetizedAnalytics = productScenario.monetizationAnalyticsDetails
        if ((monetizedAnalytics != null) &&
            monetizedAnalytics.impressionId != null &&
            monetizedAnalytics.isMonetized()) {
            val impressionId = monetizedAnalytics.impressionId ?: ""
            kpm = ProductKPM.IsMonetized(
                impressionId,
                monetizedAnalytics.monetizationPayload
            )
        } else if ((monetizedAnalytics != null) &&
            monetizedAnalytics.placementId != null &&
            monetizedAnalytics.isMonetized()){
            val placementId = monetizedAnalytics.placementId ?: ""
            kpm = ProductKPM.IsMonetized(
                placementId
            )
        }
        return kpm
    }

}
