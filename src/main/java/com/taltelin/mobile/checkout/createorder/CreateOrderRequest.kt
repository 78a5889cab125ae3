/*
 * Wraps an Order as the top-level JSON object under the key order.
 */
package com.taltelin.mobile.checkout.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateOrderRequest(
    @Expose
    @SerializedName("order")
    val order: Order
)
