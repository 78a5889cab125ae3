/*
 * Holds a phone number as two non-null strings, areaCode and phoneNumber.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The inner phoneNumber key here is a string, unlike the outer object key in PharmacyFillLocation.
 */
data class PhoneNumber(
    @Expose @SerializedName("areaCode") val areaCode: String,
    @Expose @SerializedName("phoneNumber") val phoneNumber: String
)
