/*
 * Groups the four string identifiers that name one prescription during checkout.
 */
package com.taltelin.mobile.pharmacy.newcheckout.model

data class PrescriptionCheckoutItem(
        val rxNumber: String,
        val patientNumber: String,
        val facilityId: String,
        val cardId: String
)
