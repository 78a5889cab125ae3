package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model for the Zip only address validation
 *
 * @property zipToLocationValidationData: Address validation data holding the location
 */
data class ZipToLocationData(
    @Expose
    @SerializedName("addressValidations")
    val zipToLocationValidationData: ZipToLocationAddressValid,
)
