/*
 * Holds the order-creation result that Gson maps from JSON: the order id, totals, adjustments and
 * per-seller shipping, plus optional payment, gratuity, warning, EBT-split and price-change data.
 */
package com.taltelin.mobile.checkout.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection without calling this constructor. A key missing from the
 * JSON therefore leaves even a non-null property such as orderId null.
 */
data class CreateOrderResponse(
    @Expose
    @SerializedName("orderId")
    val orderId: String,
    @Expose
    @SerializedName("adjustments")
    val adjustmentsList: List<OrderAdjustment>,
    @Expose
    @SerializedName("alreadyAuthorized")
    val alreadyAuthorized: Boolean?,
    @Expose
    @SerializedName("paymentUrl")
    val paymentUrl: String?,
    @Expose
    @SerializedName("gratuity")
    val gratuity: Gratuity?,
    @Expose
    @SerializedName("orderSubTotal")
    val orderSubTotal: Double,
    @Expose
    @SerializedName("orderTotal")
    val orderTotal: Double,
    @Expose
    @SerializedName("itemWarnings")
    val itemWarnings: ItemWarnings?,
    @Expose
    @SerializedName("ebtSubTotal")
    val ebtSubtotal: Double? = null,
    @Expose
    @SerializedName("nonEbtSubTotal")
    val nonEbtSubtotal: Double? = null,
    @Expose
    @SerializedName("sellerShipping")
    val shipmentDetails: List<ShipmentDetail>,
    @Expose
    @SerializedName("priceChanges")
    val priceChanges: ArrayList<PriceChange>? = null
)
