package com.taltelin.mobile.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductModalityPrice
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.modality.ModalityType

/**
 * Returns the sale price of the fulfillment detail, using the promo price if available,
 * falling back to the regular price, or 0.0 if neither is set.
 */
fun FulfillmentDetail.analyticsSalePriceValue(): Double =
    promo?.price ?: regular?.price ?: 0.0

/**
 * Takes a generic [EnrichedProduct] that has a delivery modality and transforms it into a
 * [DeliveryEligibility] object that contains the sales price of that product.
 * @return [DeliveryEligibility.IsEligible] object that contains the sale price of the passed in
 * product.
 */
fun EnrichedProduct.deliveryEligibility(): DeliveryEligibility =
        fulfillmentDetails?.firstOrNull {
            // Only the first DELIVERY entry counts; a later duplicate of the same type is ignored,
            // and a null or empty list gives IsNotEligible.
            it.type == ModalityType.DELIVERY
        }?.let {
            // The price is promo first, then regular, else 0.0, so eligibility never depends on a
            // price being set.
            DeliveryEligibility.IsEligible(
                it.analyticsSalePriceValue()
            )
        } ?: DeliveryEligibility.IsNotEligible

/**
 * Generic extension function object to check the delivery eligibility
 * of a valid [EnrichedProduct]. Returns true if the passed in
 * [EnrichedProduct.deliveryEligibility] equals [DeliveryEligibility.IsEligible].
 */
fun <T : EnrichedProduct> T.isDeliveryAvailable(): Boolean =
    this.deliveryEligibility() is DeliveryEligibility.IsEligible

/**
 * Takes a generic [EnrichedProduct] that has a pickup modality and transforms it into a
 * [PickupEligibility] object that contains the sales price of that product.
 * @return [PickupEligibility.IsEligible] object that contains the sale price of the passed in
 */
fun EnrichedProduct.pickupEligibility(): PickupEligibility =
    fulfillmentDetails?.firstOrNull {
        // Same rule as delivery: the first PICKUP entry wins, and a null list or no match falls
        // through to IsNotEligible.
        it.type == ModalityType.PICKUP
    }?.let {
        PickupEligibility.IsEligible(
            it.analyticsSalePriceValue()
        )
    } ?: PickupEligibility.IsNotEligible

/**
 * Generic extension function object to check the pickup eligibility
 * of a valid [EnrichedProduct]. Returns true if the passed in
 * [EnrichedProduct.pickupEligibility] equals [PickupEligibility.IsEligible].
 */
fun <T : EnrichedProduct> T.isPickupAvailable(): Boolean =
    this.pickupEligibility() is PickupEligibility.IsEligible

/**
 * Takes a generic [EnrichedProduct] that has a ship modality and transforms it into a
 * [ShipEligibility] object that contains the sales price of that product.
 * @return [ShipEligibility.IsEligible] object that contains the sale price of the passed in
 */
fun EnrichedProduct.shipEligibility(): ShipEligibility =
    fulfillmentDetails?.firstOrNull {
        // The first SHIP entry wins; with no SHIP entry the product is reported as not shippable
        // even when it has other modalities.
        it.type == ModalityType.SHIP
    }?.let {
        ShipEligibility.IsEligible(
            it.analyticsSalePriceValue()
        )
    } ?: ShipEligibility.IsNotEligible

/**
 * Generic extension function object to check the ship eligibility
 * of a valid [EnrichedProduct]. Returns true if the passed in
 * [EnrichedProduct.shipEligibility] equals [ShipEligibility.IsEligible].
 */
fun <T : EnrichedProduct> T.isShipAvailable(): Boolean =
    this.shipEligibility() is ShipEligibility.IsEligible

/**
 * Takes a generic [EnrichedProduct] and returns a [ProductKPM] built from its
 * monetization details, falling back to its monetization placement details.
 * @return [ProductKPM.IsMonetized] object if monetizationDetails or
 * monetizationPlacementDetails was not null, otherwise [ProductKPM.IsNotMonetized].
 */
fun EnrichedProduct.analyticsMonetizationDetails(): ProductKPM =
    this.monetizationDetails?.let {
    // Monetization details take precedence; placement details are used only when
    // monetizationDetails is null.
    ProductKPM.IsMonetized(
        it.impressionId,
        it.monetizationPayload
    )
} ?: this.monetizationPlacementDetails?.let {
        // From placement details only the placement id is carried, reported as the impression id,
        // and there is no payload.
        ProductKPM.IsMonetized(
            monetizationImpressionId = it.placementId,
            monetizationPayload = null
        )
} ?: ProductKPM.IsNotMonetized

/**
 * Takes a generic [EnrichedProduct] and returns its [FulfillmentDetail] object
 * minumum order quantity.
 * @param modality the [ModalityType] to be used to retrieve the the minumum order quantity
 * for the fulfillmentDetail.
 * @return minOrderQty from the given fulfillment details for the given modality, or the default
 * value of 1 if not found.
 */
fun EnrichedProduct.minimumQuantity(modality: ModalityType) =
    fulfillmentDetails?.firstOrNull { it.type == modality }?.minOrderQty ?: 1

/**
 * Takes a generic [EnrichedProduct] and returns its [ProductModalityPrice] object
 * with a [activeModality] and a [selectedModality].
 * @param activeModality the [ModalityType] to be transformed into
 * the [AnalyticsObject.ShoppingModality] object.
 * @param selectedModality the [ModalityType] to be transformed into
 * the [AnalyticsObject.ProductModality] object.
 */
fun EnrichedProduct.modalityPriceDifference(
    activeModality: ModalityType,
    selectedModality: ModalityType
) =
    ProductModalityPrice(
        originModality = when (activeModality) {
            // Origin and selected modality map through different enums, so IN_STORE differs
            // between them.
            ModalityType.PICKUP -> AnalyticsObject.ShoppingModality.Pickup
            ModalityType.DELIVERY -> AnalyticsObject.ShoppingModality.Delivery
            ModalityType.SHIP -> AnalyticsObject.ShoppingModality.Ship
            // The shopping modality has no in-store value, so IN_STORE is reported as NotSet here
            // but as InStore for the selected modality.
            ModalityType.IN_STORE -> AnalyticsObject.ShoppingModality.NotSet
        },
        selectedModality = when (selectedModality) {
            ModalityType.PICKUP -> AnalyticsObject.ProductModality.Pickup
            ModalityType.DELIVERY -> AnalyticsObject.ProductModality.Delivery
            ModalityType.SHIP -> AnalyticsObject.ProductModality.Ship
            ModalityType.IN_STORE -> AnalyticsObject.ProductModality.InStore
        }
    )

/**
 * Transforms a [ModalityType] to the appropriate [AnalyticsObject.ProductModality]
 */
fun ModalityType.toAnalyticsModality(): AnalyticsObject.ProductModality {
    // This when is exhaustive with no else branch, so a new ModalityType value will not compile
    // until it is mapped here and in modalityPriceDifference.
    return when (this) {
        ModalityType.PICKUP -> AnalyticsObject.ProductModality.Pickup
        ModalityType.IN_STORE -> AnalyticsObject.ProductModality.InStore
        ModalityType.DELIVERY -> AnalyticsObject.ProductModality.Delivery
        ModalityType.SHIP -> AnalyticsObject.ProductModality.Ship
    }
}

/**
 * Transforms an EnrichedProduct to a list of its category ids as strings.
 * @return the list of category string ids, or an empty list if there are none.
 */
fun EnrichedProduct.toAnalyticsCategoryIds(): List<String> =
    this.categoryIds?.map {
        // Ids are stringified one by one, so order and duplicates are kept; a null categoryIds
        // gives an empty list.
        it.toString()
    } ?: emptyList()
