/*
 * Carries an easy-fill outcome (success flag, reason and estimated pickup time) that Gson fills
 * from the serialized names and that can be passed as a Parcelable or as Bundle entries.
 * writeToBundle and readFromBundle use the same companion keys, so the three values round-trip
 * through a Bundle.
 */
package com.taltelin.mobile.pharmacy.domain.easyfill

import android.os.Bundle
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EasyFillSummary(
    @Expose @SerializedName("Success") val success: Boolean,
    @Expose @SerializedName("Reason") val reason: String?,
    @Expose @SerializedName("EstimatedPickupDateTime") val estimatedPickupTime: String?
) : Parcelable {
    companion object {
        const val ARG_SUCCESS = "PharmacySummary_success"
        const val ARG_REASON = "PharmacySummary_reason"
        const val ARG_ESTIMATED_PICKUP_TIME = "PharmacySummary_pickuptime"

        @JvmStatic
        fun readFromBundle(b: Bundle): EasyFillSummary {
            return EasyFillSummary(
                b.getBoolean(ARG_SUCCESS),
                b.getString(ARG_REASON),
                b.getString(ARG_ESTIMATED_PICKUP_TIME))
        }
    }

    fun writeToBundle(b: Bundle) {
        b.putBoolean(ARG_SUCCESS, success)
        b.putString(ARG_REASON, reason)
        b.putString(ARG_ESTIMATED_PICKUP_TIME, estimatedPickupTime)
    }
}
