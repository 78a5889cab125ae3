/*
 * Groups the optional address, location and fulfillment data sent when creating an order, and
 * every field defaults to null.
 */
package com.taltelin.mobile.checkout.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.addressdomain.Location

/**
 * shipDistributionCenter is serialized under the JSON key fallbackFulfillment, not under its
 * property name.
 */
data class CreateOrderModality(
    @Expose
    @SerializedName("address")
    val address: AddressContract? = null,
    @Expose
    @SerializedName("location")
    val location: Location? = null,
    @Expose
    @SerializedName("locationId")
    val locationId: String? = null,
    @Expose
    @SerializedName("fallbackFulfillment")
    val shipDistributionCenter: String? = null
)
