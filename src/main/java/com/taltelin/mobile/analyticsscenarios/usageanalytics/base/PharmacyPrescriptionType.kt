package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a prescription is new or transferred, and from which pharmacy.
 */
sealed class PharmacyPrescriptionType(val value: String) {
    object IsNew : PharmacyPrescriptionType("new")
    data class IsTransfer(val transferPharmacyName: String?) : PharmacyPrescriptionType("transfer")
}
