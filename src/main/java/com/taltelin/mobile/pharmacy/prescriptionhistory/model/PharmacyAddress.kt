/*
 * Holds a pharmacy's postal address read from JSON, each property bound to the same-named key;
 * only address2 may be null.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PharmacyAddress(
    @Expose @SerializedName("address1") val address1: String,
    @Expose @SerializedName("address2") val address2: String?,
    @Expose @SerializedName("city") val city: String,
    @Expose @SerializedName("state") val state: String,
    @Expose @SerializedName("zipCode") val zipCode: String
)
