package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The address a fill or refill was shipped to; its text is the address as shown on the fill's
 * details.
 */
@Parcelize
data class ShippingAddress(
    @Expose @SerializedName("address1") val address1: String?,
    @Expose @SerializedName("address2") val address2: String?,
    @Expose @SerializedName("city") val city: String?,
    @Expose @SerializedName("state") val state: String?,
    @Expose @SerializedName("zipCode") val zipCode: String?
) : Parcelable {
    override fun toString(): String =
        listOfNotNull(address1, address2, listOfNotNull(city, state, zipCode).joinToString(" "))
            .filter { it.isNotBlank() }
            .joinToString("\n")
}
