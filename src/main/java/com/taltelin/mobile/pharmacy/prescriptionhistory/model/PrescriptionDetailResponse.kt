/*
 * Models the JSON detail of one prescription: patient, drug, rx number, directions, date strings,
 * refill count, prescriber, fill location, refill history and an isRetail flag.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fillLocation and refillEvents keys map to pharmacyFillLocation and refillHistory; dates stay
 * unparsed strings, so callers must parse them before formatting or comparing.
 */
data class PrescriptionDetailResponse(
    @Expose @SerializedName("patientName") val patientName: String,
    @Expose @SerializedName("prescriber") val prescriber: PrescriberDetails? = null,
    @Expose @SerializedName("drugName") val drugName: String,
    @Expose @SerializedName("rxNumber") val rxNumber: String,
    @Expose @SerializedName("drugDirections") val drugDirections: String? = null,
    @Expose @SerializedName("prescribedDate") val prescribedDate: String?,
    @Expose @SerializedName("expirationDate") val expirationDate: String?,
    @Expose @SerializedName("refillsRemainingCount") val refillsRemainingCount: Int? = null,
    @Expose @SerializedName("nextRefillDueDate") val nextRefillDueDate: String?,
    @Expose @SerializedName("fillLocation") val pharmacyFillLocation: PharmacyFillLocation? = null,
    @Expose @SerializedName("refillEvents") val refillHistory: List<RefillHistory>? = null,
    @Expose @SerializedName("isRetail") val isRetail: Boolean
)
