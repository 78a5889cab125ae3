/*
 * Mutable holder for a modality's fulfillment details, with defaults of empty strings and false.
 */
package com.taltelin.mobile.modality.data

data class ModalityFulfillmentDetails(
    var modalityAvailability: String = "",
    var timeSlotDescription: String = "",
    var hasReservation: Boolean = false,
    var fee: String = ""
)
