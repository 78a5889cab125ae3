/*
 * Describes an order as a Gson-mapped data class whose SerializedName keys differ from several
 * Kotlin names, e.g. createOrderModality maps to modality. Fulfillment, contact, items and option
 * details come from nested types.
 */
package com.taltelin.mobile.checkout.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout.domain.ShippingOptionWrapper

/**
 * Both option fields and the special instructions default to null, so callers may leave them out
 * when building an order.
 */
data class Order(
    @SerializedName("banner")
    @Expose
    val banner: String,
    @SerializedName("modality")
    @Expose
    val createOrderModality: CreateOrderModality,
    @SerializedName("basketId")
    @Expose
    val basketId: String,
    @SerializedName("fulfillmentType")
    @Expose
    val exFulfillmentType: ExFulfillmentType,
    @SerializedName("nonShipOptions")
    @Expose
    val pickupOrDeliveryOption: PickupOrDeliveryOption? = null,
    @SerializedName("shipOptions")
    @Expose
    val shipOption: ShippingOptionWrapper? = null,
    @SerializedName("contactInfo")
    @Expose
    val contactInfo: CheckoutContactInfo,
    @SerializedName("items")
    @Expose
    val items: List<CheckoutItem>,
    @SerializedName("specialInstructions")
    @Expose
    val orderSpecialInstruction: String? = null
)
