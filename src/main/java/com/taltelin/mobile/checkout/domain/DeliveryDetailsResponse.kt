/*
 * Maps a delivery-details JSON reply onto Kotlin names, for example isEligible to
 * eligibleForDelivery and days to a list of DateSlotWrapper entries.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Provider, store, days and fallbackDelivery are nullable, so callers must handle their absence;
 * Gson can skip constructor defaults, leaving missing keys null.
 */
data class DeliveryDetailsResponse(
        @Expose @SerializedName("isEligible") val eligibleForDelivery: Boolean,
        @Expose @SerializedName("deliveryProvider") val deliveryProvider: CheckoutDeliveryProvider?,
        @Expose @SerializedName("store") val deliveryStore: CheckoutDeliveryStore?,
        @Expose @SerializedName("reservationRequired") val reservationRequired: Boolean,
        @Expose @SerializedName("days") val dateSlotsList: ArrayList<DateSlotWrapper>? = null,
        @Expose @SerializedName("fallbackDelivery") var fallbackProvider: Boolean? = null
)
