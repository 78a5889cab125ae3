package com.taltelin.mobile.addressbook.domain

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.addressdomain.Location

/**
 * The address service's answer on whether an address can be served by a modality.
 *
 * @property corrected true when the service changed the address it was sent.
 * @property locationData the address as the service holds it and its point on the map; read only
 * when [isEligible].
 */
data class AddressValidForModality(
    @SerializedName("isEligible")
    val isEligible: Boolean,
    @SerializedName("corrected")
    val corrected: Boolean,
    @SerializedName("locationData")
    val locationData: LocationData
) {
    data class LocationData(
        @SerializedName("address")
        val address: AddressContract,
        @SerializedName("location")
        val location: Location
    )
}
