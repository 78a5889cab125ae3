/*
 * Pairs a quote address with an optional location, serialized by Gson under the keys address and
 * location.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.Location

data class LocaleWrapper(
    @Expose
    @SerializedName("address")
    val address: QuoteAddressContract?,
    @Expose
    @SerializedName("location")
    val location: Location? = null
)
