/*
 * Request body that wraps a zip-only address under the JSON key address.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationFromZipRequest(
    @Expose
    @SerializedName("address")
    val address: ZipOnlyAddress
)
