/*
 * Describes where a prescription is filled, nesting a PharmacyAddress and a PhoneNumber; every
 * property is nullable and defaults to null.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Three JSON keys are renamed: address, pharmacyLegalName and phoneNumber feed the
 * pharmacy-prefixed properties.
 */
data class PharmacyFillLocation(
    @Expose @SerializedName("address") val pharmacyAddress: PharmacyAddress? = null,
    @Expose @SerializedName("facilityId") val facilityId: String? = null,
    @Expose @SerializedName("pharmacyLegalName") val pharmacyName: String? = null,
    @Expose @SerializedName("phoneNumber") val pharmacyPhoneNumber: PhoneNumber? = null
)
