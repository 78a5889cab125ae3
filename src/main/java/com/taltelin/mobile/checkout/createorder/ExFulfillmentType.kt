package com.taltelin.mobile.checkout.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fulfillment types.
 *
 * @property externalValue The external value of the fulfillment type
 */
enum class ExFulfillmentType(val externalValue: String) {
    /** Represents a pickup order. */
    @Expose
    @SerializedName("PICKUP")
    PICKUP("PICKUP"),
    /** Represents a delivery order. */
    @Expose
    @SerializedName("DELIVERY")
    DELIVERY("DELIVERY"),
    /** Represents a shipping order. */
    @Expose
    @SerializedName("SHIP")
    SHIP("SHIP"),
    /** Represents an in store purchase order. */
    @Expose
    @SerializedName("IN_STORE")
    IN_STORE("IN_STORE")
}
