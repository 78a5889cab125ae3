package com.taltelin.mobile.modality.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.Location

/**
 * Asks for the modality preferences around a postal code or a point.
 */
data class ModalityPreferenceRequest(
    @Expose
    @SerializedName("postalCode")
    val postalCode: String?,
    @Expose
    @SerializedName("location")
    val location: Location?
) {
    companion object {
        /**
         * The point is sent only when both coordinates are given; a blank postal code is left out.
         */
        @JvmStatic
        fun build(postalCode: String?, lat: Double?, lng: Double?): ModalityPreferenceRequest =
            ModalityPreferenceRequest(
                postalCode?.takeIf { it.isNotEmpty() },
                if (lat != null && lng != null) Location(lat, lng) else null
            )
    }
}
