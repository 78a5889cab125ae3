package com.taltelin.mobile.purchasehistory.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.R
import java.time.LocalDate
import java.time.LocalTime

/**
 * What the head of an order's details shows: when and where it is fulfilled, its status, total,
 * item count and savings, and the number to quote for it.
 *
 * @property date the day the order was placed
 * @property windowDate the day of the pickup or delivery window, when the order has one
 * @property address where the order goes or is picked up, on one line
 * @property referenceNumber the order's number, or null for a purchase without one
 */
data class FulfillmentSummary(
    val status: OrderStatus,
    val purchaseType: PurchaseType,
    val date: LocalDate,
    val windowDate: LocalDate?,
    val windowStartTime: LocalTime?,
    val windowEndTime: LocalTime?,
    val deliverySubStatus: DeliverySubStatus?,
    val address: String,
    val total: Double,
    val itemCount: Int,
    val savings: Double,
    val referenceNumber: String?
) {
    val isPending: Boolean
        get() = status.isPending

    val isCompleted: Boolean
        get() = status.isComplete

    val isCanceled: Boolean
        get() = status == OrderStatus.CANCELED

    val isShip: Boolean
        get() = purchaseType.isShip

    val isDelivery: Boolean
        get() = purchaseType.isDelivery

    /** A pending order shows its own dates; a past one its status and the day it was placed. */
    val showOrderDate: Boolean
        get() = !isPending

    /** A past order quotes its number under its status; a pending one in its own summary. */
    val showReferenceNumber: Boolean
        get() = !isPending && referenceNumber != null

    /** The header above the summary, for past orders. */
    val showOrderDetailsHeader: Boolean
        get() = !isPending

    @get:StringRes
    val referenceNumberLabel: Int
        get() = if (purchaseType.isInStore) R.string.my_purchases_receipt_number_label else R.string.my_purchases_order_number_label

    @get:DrawableRes
    val pastIconRes: Int
        get() = purchaseType.iconRes
}

/** The summary of [details] for the head of its details. */
fun getFulfillmentSummary(details: PurchaseDetails): FulfillmentSummary {
    val summary = details.orderSummary
    val address = if (details.isDelivery || details.isShip) {
        (summary.deliveryAddress ?: details.shippingInfo?.shippingAddress)?.addressLines?.joinToString(", ")
    } else {
        details.address
    }
    return FulfillmentSummary(
        status = details.status,
        purchaseType = details.purchaseType,
        date = summary.creationDate.toLocalDateOrNull() ?: LocalDate.now(),
        windowDate = summary.pickupDate?.toLocalDateOrNull(),
        windowStartTime = details.orderWindow.beginTime,
        windowEndTime = details.orderWindow.endTime,
        deliverySubStatus = details.deliverySubStatus,
        address = address.orEmpty(),
        total = summary.grandTotal,
        itemCount = summary.itemsCount,
        savings = summary.discount,
        referenceNumber = details.orderNo.takeIf { it.isNotEmpty() }
    )
}

/** The day a service's date or date-time starts with (yyyy-MM-dd), or null when it has none. */
private fun String.toLocalDateOrNull(): LocalDate? = runCatching { LocalDate.parse(take(10)) }.getOrNull()
