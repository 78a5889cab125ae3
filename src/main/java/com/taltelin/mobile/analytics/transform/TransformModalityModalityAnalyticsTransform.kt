/*
 * Maps the app's ModalityType values onto the separate analytics enums for metadata, submit-order
 * and modify-order events, and onto checkout page names, with one extension function per target.
 * Each is a pure when expression with no shared state, so callers can use them in any order. The
 * metadata and submit-order mappings cover all four modalities, while the modify-order and
 * page-name mappings merge or reject IN_STORE.
 */
package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.MetaData
import com.taltelin.analytics.definitions.ModifyOrderProduct
import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.analytics.scenarios.ModifyOrder
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.modality.ModalityType

fun ModalityType.toAnalyticsMetaDataModalityType() = when (this) {
    ModalityType.PICKUP -> MetaData.ModalityType.Pickup
    ModalityType.DELIVERY -> MetaData.ModalityType.Delivery
    ModalityType.SHIP -> MetaData.ModalityType.Ship
    ModalityType.IN_STORE -> MetaData.ModalityType.InStore
}

fun ModalityType.toAnalyticsSubmitOrderProductModalitySelected() = when (this) {
    ModalityType.PICKUP -> SubmitOrderProduct.ProductModalitySelected.Pickup
    ModalityType.DELIVERY -> SubmitOrderProduct.ProductModalitySelected.Delivery
    ModalityType.SHIP -> SubmitOrderProduct.ProductModalitySelected.Ship
    ModalityType.IN_STORE -> SubmitOrderProduct.ProductModalitySelected.InStore
}

/**
 * Only IN_STORE reaches the else branch, which throws IllegalStateException through error(), so
 * this must not be called for in-store items.
 */
fun ModalityType.toAnalyticsModifyOrderProductModalitySelected(): ModifyOrderProduct.ProductModalitySelected = when (this) {
    ModalityType.PICKUP -> ModifyOrderProduct.ProductModalitySelected.Pickup
    ModalityType.DELIVERY -> ModifyOrderProduct.ProductModalitySelected.Delivery
    ModalityType.SHIP -> ModifyOrderProduct.ProductModalitySelected.Ship
    else -> error("Can not have an item with modality of $value in cart")
}

fun ModalityType.toAnalyticsSubmitOrderFulfillmentMethod(): SubmitOrder.FulfillmentMethod = when (this) {
    ModalityType.PICKUP -> SubmitOrder.FulfillmentMethod.Pickup
    ModalityType.DELIVERY -> SubmitOrder.FulfillmentMethod.Delivery
    ModalityType.SHIP -> SubmitOrder.FulfillmentMethod.Ship
    ModalityType.IN_STORE -> SubmitOrder.FulfillmentMethod.InStore
}

fun ModalityType.toAnalyticsModifyOrderFulfillmentMethod(): ModifyOrder.FulfillmentMethod = when (this) {
    ModalityType.DELIVERY -> ModifyOrder.FulfillmentMethod.Delivery
    ModalityType.SHIP -> ModifyOrder.FulfillmentMethod.Ship
    // IN_STORE is reported as Pickup here, so the two cannot be told apart in modify-order events.
    ModalityType.PICKUP, ModalityType.IN_STORE -> ModifyOrder.FulfillmentMethod.Pickup
}

/**
 * IN_STORE falls to the else branch and throws IllegalArgumentException, a different type from the
 * modify-order product mapping, so a caller catching one will not catch the other.
 */
fun ModalityType.toAnalyticsCheckoutPageName(): AppPageName = when (this) {
    ModalityType.PICKUP -> AppPageName.CheckoutPickupReview
    ModalityType.DELIVERY -> AppPageName.CheckoutDeliveryReview
    ModalityType.SHIP -> AppPageName.CheckoutShipReview
    else -> throw IllegalArgumentException("Unsupported Modality Type: $this")
}
