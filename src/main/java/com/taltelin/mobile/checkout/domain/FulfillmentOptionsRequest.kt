package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the fulfillment options call: the banner, the cart of each modality and the stores or
 * ZIP code to look up, e.g. pickup at division "660" store "00123".
 */
data class FulfillmentOptionsRequest(
    @SerializedName("bannerKey") @Expose val bannerKey: String?,
    @SerializedName("deliveryCartCount") @Expose val deliveryCartCount: Int,
    @SerializedName("pickupDivisionNumber") @Expose val pickupDivisionNumber: String?,
    @SerializedName("pickupStoreNumber") @Expose val pickupStoreNumber: String?,
    @SerializedName("zipCode") @Expose val zipCode: String?,
    @SerializedName("inStoreDivisionNumber") @Expose val inStoreDivisionNumber: String?,
    @SerializedName("inStoreStoreNumber") @Expose val inStoreStoreNumber: String?,
    @SerializedName("pickupCartTotal") @Expose val pickupCartTotal: Double,
    @SerializedName("deliveryCartTotal") @Expose val deliveryCartTotal: Double,
    @SerializedName("cardNumber") @Expose val cardNumber: String
)
