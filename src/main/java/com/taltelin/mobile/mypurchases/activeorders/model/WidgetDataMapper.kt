/*
 * Turns the three kinds of active purchase into the WidgetData prompt each card renders: pending
 * orders, recent receipts and in-store reservations. Each method maps straight from its source
 * model. Only the pending case uses the injected OrderStateMapper, and that mapper decides whether
 * a prompt exists at all.
 */
package com.taltelin.mobile.mypurchases.activeorders.model

import com.taltelin.mobile.components.extensions.formatShortMonthDay
import com.taltelin.mobile.instorereservation.InStoreReservation
import com.taltelin.mobile.mypurchases.activeorders.getCreationLocalDate
import com.taltelin.mobile.mypurchases.common.model.orderstate.OrderStateMapper
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.WidgetData
import javax.inject.Inject

class WidgetDataMapper @Inject constructor(
    private val orderStateMapper: OrderStateMapper
) {

    /**
     * Returns null, and so no pending card, when orderStateMapper yields no state for these
     * details; otherwise the state is paired with display text and with the full details for later
     * button actions.
     */
    fun fromPurchaseDetails(details: PurchaseDetails): WidgetData.PendingOrderPrompt? {
        return orderStateMapper.fromPurchaseDetails(details)?.let { orderState ->
            WidgetData.PendingOrderPrompt(
                orderState = orderState,
                purchaseType = details.purchaseType,
                orderWindowDisplayDateTime = details.orderWindow.windowDisplayText,
                displayLocation = details.locationDisplayText,
                details = details,
                orderSummary = details.orderSummary.toOrderSummary()
            )
        }
    }

    fun fromOrderSummary(orderSummary: OrderSummary): WidgetData.ReceiptPrompt {
        val purchaseType = orderSummary.purchaseType
        return WidgetData.ReceiptPrompt(
            purchaseType = purchaseType,
            formattedDate = orderSummary.getCreationLocalDate()?.formatShortMonthDay() ?: "",
            orderSummary = orderSummary,
            displayLocation = orderSummary.storeVanityName
        )
    }

    /**
     * The purchase type is always InStore here, and the date and time are taken already formatted
     * from the reservation.
     */
    fun fromInStoreReservation(reservation: InStoreReservation) = WidgetData.InStoreReservationPrompt(
        reservation = reservation,
        purchaseType = PurchaseType.InStore,
        displayLocation = reservation.vanityName,
        formattedDate = reservation.displayDate,
        formattedTime = reservation.timeWindow
    )
}
