/*
 * Holds a Gson-parsed order release reply; the JSON key orderAmount is read into orderTotal.
 */
package com.taltelin.mobile.checkout.release_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReleaseOrderResponseV6(
    @Expose @SerializedName("orderId") val orderId: String,
    @Expose @SerializedName("orderAmount") val orderTotal: Double
)
