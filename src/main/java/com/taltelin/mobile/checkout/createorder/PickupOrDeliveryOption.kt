/*
 * Describes the non-shipping choice that Order stores under nonShipOptions: a time slot and a fee
 * read from the adjustmentFinalPrice key, with optional provider details.
 */
package com.taltelin.mobile.checkout.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PickupOrDeliveryOption(
    @SerializedName("adjustmentFinalPrice")
    @Expose
    val fees: Double,
    @SerializedName("timeSlot")
    @Expose
    val timeSlot: CheckoutTimeSlot,
    @SerializedName("providerType")
    @Expose
    val providerType: String? = null,
    @SerializedName("fulfillmentChannelData")
    @Expose
    val fulfillmentChannelData: FulfillmentChannel? = null
)
