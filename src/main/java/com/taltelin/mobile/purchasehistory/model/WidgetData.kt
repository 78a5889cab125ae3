package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.instorereservation.InStoreReservation

/**
 * Closed set of widget payloads; a `when` over it must cover every subclass, so adding one forces
 * each such `when` to handle it.
 */
sealed class WidgetData {
    data class PendingOrderPrompt(
        val state: OrderState,
        val purchaseType: PurchaseType,
        val orderWindowDisplayDateTime: String,
        val displayLocation: String?,
        val details: PurchaseDetails,
        val orderSummary: OrderSummary
    ) : WidgetData()

    data class ReceiptPrompt(
        val purchaseType: PurchaseType,
        val displayDate: String,
        val orderSummary: OrderSummary,
        val displayLocation: String?
    ) : WidgetData()

    data class InStoreReservationPrompt(
        val reservation: InStoreReservation,
        val purchaseType: PurchaseType,
        val vanityName: String,
        val displayDate: String,
        val displayTime: String
    ) : WidgetData()

    /**
     * Empty companion gives extension functions a `WidgetData.` receiver to attach to.
     */
    companion object
}
