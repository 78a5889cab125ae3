/*
 * Builds analytics values for a modified order. modifyOrderAnalyticProduct turns one order item
 * and its possible replacement into a signed quantity change and amount, and returns null when
 * nothing changed. toModifyOrderFulfillment picks delivery, ship or pickup from the purchase
 * flags. Delivery and pickup also carry a lead time in hours, which getOrderLeadTime works out by
 * parsing the summary's pickup date and begin time with a per-thread formatter.
 */
package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.transform.TransformPurchaseHistoryPurchaseAnalyticsTransform
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DeliveryService
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PickupService
import com.taltelin.mobile.purchasehistory.model.OrderDetailedSummary
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.util.time.DateTimeUtil

import java.math.BigDecimal
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 *  modify order products
 */

fun OrderItem.modifyOrderAnalyticProduct(purchaseDetails: PurchaseDetails, modifiedItem: OrderItem?, cancelOrder: Boolean = false, justAdded: Boolean = false):
        ProductValueBuilder.ModifyOrderProduct? {

    // The value is a signed change in units. On cancel it is the original quantity. With a
    // modified item, original 5 and modified 3 gives -2, and original 2 and modified 4 gives +2.
    // With no modified item, it is positive only when justAdded is set.
    val quantity: Int =
            if (cancelOrder) {
                // full amount of the original order item being sent in for delta analytics
                this.quantity
            } else {
                // if modified Item is not null, it means the user made modifications to the order item
                if (modifiedItem != null) {
                    if (this.quantity > modifiedItem.quantity) {
                        // subtract
                        -Math.abs(this.quantity - modifiedItem.quantity)
                    } else if (this.quantity < modifiedItem.quantity) {
                        // add
                        Math.abs(modifiedItem.quantity - this.quantity)
                    } else {
                        // Equal quantities return null from the whole function, so no product is
                        // built.
                        return null // no delta
                    }
                } else {
                    if (justAdded) {
                        this.quantity
                    } else {
                        -this.quantity
                    }
                }
            }

    // The regular price is multiplied by the signed quantity, so the amount carries the same sign,
    // e.g. 2.50 × -2 gives -5.0.
    val rawTotalAmount: Double = this.getRegularPriceValue(null).multiply(BigDecimal(quantity)).toDouble()

    val tagSet = false

    val customerProductId = if (this.displayTitle != null) {
        this.displayTitle.toLowerCase() ?: ""
    } else {
        ""
    }

    // negative when the order is cancelled
    val delta = if (cancelOrder) -Math.abs(quantity) else quantity

    // On cancel, quantity holds the positive original count, so delta and totalAmount are both
    // forced negative here, e.g. 3 becomes -3.
    val totalAmount = if (cancelOrder) -Math.abs(rawTotalAmount) else rawTotalAmount

    val isDeliverable = isDeliveryAvailable(this)

    val isPickupAvailable = isPickupAvailable(this)

    val productAvailableModality =
            toAnalyticsModality(TransformPurchaseHistoryPurchaseAnalyticsTransform.toModalityType(purchaseDetails))

    val regularUnitPrice: Double = this.unitPrice

    val isShipAvailable = isShipAvailable(this)

    // Uses the UPC if present, otherwise the id, otherwise an empty string.
    val productTaltelinId = this.upc ?: this.id ?: ""

    // The promo check uses the same modality type that feeds productAvailableModality above.
    val isValueBlockerFlag = this.isPromoPriceAvailable(TransformPurchaseHistoryPurchaseAnalyticsTransform.toModalityType(purchaseDetails))

    val isAllowSubstitutes = this.isAllowSubstitutes

    val isSpecialInstructions = this.specialInstructions != null && this.specialInstructions.isNotEmpty()

    // A modified item's preferred substitute wins, and the original's is the fallback when it has
    // none.
    val substitute: String? = if (modifiedItem == null) {
        this.preferredSub
    } else {
        modifiedItem.preferredSub ?: this.preferredSub
    }

    return ProductValueBuilder.ModifyOrderProduct(isDeliverable,
            tagSet,
            customerProductId,
            delta,
            totalAmount,
            isPickupAvailable,
            productAvailableModality,
            regularUnitPrice,
            isShipAvailable,
            productTaltelinId,
            isValueBlockerFlag,
            isAllowSubstitutes,
            isSpecialInstructions,
            substitute)
}

fun PurchaseDetails.toModifyOrderFulfillment(): ModifyOrderFulfillmentMethod {
    // Delivery is tested before ship, so if both flags are set, delivery is reported. Pickup is
    // the default.
    return when {
        isDelivery -> {
            ModifyOrderFulfillmentMethod.IsDelivery(
                    orderSummary.getOrderLeadTime(),
                    if (isInstacart) DeliveryService.Instacart else DeliveryService.HomeDelivery)
        }
        isShip -> ModifyOrderFulfillmentMethod.IsShip
        else -> {
            ModifyOrderFulfillmentMethod.IsPickup(
                    orderSummary.getOrderLeadTime(),
                    if (isInStore) PickupService.Store else PickupService.Ocado)
        }
    }
}

/**
 * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance through
 * ThreadLocal.
 */
private val PICKUP_DATE_TIME_FORMAT = object : ThreadLocal<DateFormat>() {

    override fun initialValue(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    }
}

fun OrderDetailedSummary.getOrderLeadTime(): Int {
    val now = Calendar.getInstance()
    val orderDueDate = Calendar.getInstance()

    // The combined string must match the "yyyy-MM-dd HH:mm" pattern, for example "<date> 14:30".
    val orderDueDateString = "$pickupDate $pickupBeginTime"
    try {
        // If parsing fails, orderDueDate keeps the time it was created with, just after now.
        orderDueDate.time = PICKUP_DATE_TIME_FORMAT.get()?.parse(orderDueDateString)
    } catch (ignored: ParseException) {
    }
    // The hour difference between now and the due time is converted to Int.
    return DateTimeUtil.getDifferenceInHours(now, orderDueDate).toInt()
}
