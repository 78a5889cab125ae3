/*
 * Models three kinds of widget payload as a sealed set, so a when over WidgetData covers every
 * case without an else branch; each variant's extra getters only return one of its constructor
 * values under another name.
 */
package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.instorereservation.InStoreReservation

sealed class WidgetData {
    /**
     * state reads orderState on each access and is not a constructor parameter, so it takes no
     * part in equals, hashCode, copy or toString.
     */
    data class PendingOrderPrompt(
        val orderState: OrderState,
        val purchaseType: PurchaseType,
        val orderWindowDisplayDateTime: String,
        val displayLocation: String?,
        val details: PurchaseDetails,
        val orderSummary: OrderSummary
    ) : WidgetData() {
        /** Where the order stands. */
        val state: OrderState
            get() = orderState
    }

    data class ReceiptPrompt(
        val purchaseType: PurchaseType,
        val formattedDate: String,
        val orderSummary: OrderSummary,
        val displayLocation: String?
    ) : WidgetData() {
        /** The day of the purchase, formatted. */
        val displayDate: String
            get() = formattedDate
    }

    /**
     * Here displayLocation is non-null, unlike in the other variants, so vanityName never needs a
     * null check.
     */
    data class InStoreReservationPrompt(
        val reservation: InStoreReservation,
        val purchaseType: PurchaseType,
        val displayLocation: String,
        val formattedDate: String,
        val formattedTime: String
    ) : WidgetData() {
        /** The store's name. */
        val vanityName: String
            get() = displayLocation

        /** The day of the reservation, formatted. */
        val displayDate: String
            get() = formattedDate

        /** The time of the reservation, formatted. */
        val displayTime: String
            get() = formattedTime
    }

    /**
     * The empty companion gives WidgetData.Companion as a receiver for extension functions.
     */
    companion object
}
