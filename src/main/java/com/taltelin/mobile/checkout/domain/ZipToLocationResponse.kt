package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model for the Zip only address validation
 *
 * @property data: Location information with response
 */
data class ZipToLocationResponse(
    @Expose
    @SerializedName("data")
    val data: ZipToLocationData,
)
