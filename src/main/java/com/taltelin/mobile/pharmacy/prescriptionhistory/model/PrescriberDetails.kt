package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The prescriber of a prescription detail, by the full name shown on it.
 */
data class PrescriberDetails(
    @Expose @SerializedName("fullName") val fullName: String?
)
