package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.ModifyOrderProduct
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

/**
 * Transforms of a placed order ([PurchaseDetails]) into the values its modify and cancel events
 * report.
 */
object TransformPurchaseHistoryPurchaseAnalyticsTransform {

    /** The modality the order is fulfilled by; an order of no other kind counts as pickup. */
    @JvmStatic
    fun toModalityType(details: PurchaseDetails): ModalityType = when {
        details.isDelivery -> ModalityType.DELIVERY
        details.isShip -> ModalityType.SHIP
        details.isInStore -> ModalityType.IN_STORE
        else -> ModalityType.PICKUP
    }

    /** EBT when the order was paid with an EBT card, else credit card. */
    @JvmStatic
    fun analyticsModifyOrderPaymentMethod(details: PurchaseDetails): String =
        if (details.hasEbtPaymentMethod) {
            SubmitOrder.PaymentMethod.Ebt.value
        } else {
            SubmitOrder.PaymentMethod.CreditCard.value
        }

    /** The products of a modified order: the cart that now replaces the order. */
    @JvmStatic
    fun analyticsModifyOrderProductForModifyOrder(
        details: PurchaseDetails,
        cartItems: List<CartItem>
    ): List<ModifyOrderProduct> = cartItems.map { it.toModifyOrderProduct() }

    /**
     * The products of a cancelled order: each ordered line at its ordered quantity, priced at its
     * unit price times that quantity, for the order's own modality.
     */
    @JvmStatic
    fun analyticsModifyOrderProductForCancelOrder(details: PurchaseDetails): List<ModifyOrderProduct> {
        val modality = toModalityType(details).toAnalyticsModifyOrderProductModalitySelected()
        return details.orderItems.map {
            ModifyOrderProduct(
                upc = it.upc,
                quantity = it.quantity,
                salePrice = it.unitPrice * it.quantity,
                productModalitySelected = modality,
                regularPrice = it.unitPrice
            )
        }
    }
}

fun PurchaseDetails.toModalityType(): ModalityType =
    TransformPurchaseHistoryPurchaseAnalyticsTransform.toModalityType(this)

fun PurchaseDetails.analyticsModifyOrderPaymentMethod(): String =
    TransformPurchaseHistoryPurchaseAnalyticsTransform.analyticsModifyOrderPaymentMethod(this)

fun PurchaseDetails.analyticsModifyOrderProductForModifyOrder(cartItems: List<CartItem>): List<ModifyOrderProduct> =
    TransformPurchaseHistoryPurchaseAnalyticsTransform.analyticsModifyOrderProductForModifyOrder(this, cartItems)

fun PurchaseDetails.analyticsModifyOrderProductForCancelOrder(): List<ModifyOrderProduct> =
    TransformPurchaseHistoryPurchaseAnalyticsTransform.analyticsModifyOrderProductForCancelOrder(this)
