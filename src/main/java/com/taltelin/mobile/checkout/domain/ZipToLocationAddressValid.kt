package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.Location

/**
 * Model for the Zip only address validation
 *
 * @property location: Location data for the zip
 */
data class ZipToLocationAddressValid(
    @Expose
    @SerializedName("location")
    val location: Location,
)
