package com.taltelin.mobile.purchasehistory.model

import com.google.gson.annotations.SerializedName

/**
 * The purchase types of the receipt service, which names them its own way.
 */
enum class ReceiptsPurchaseType(private val purchaseType: PurchaseType) {
    @SerializedName("PICKUP")
    PICKUP(PurchaseType.Pickup),

    @SerializedName("DELIVERY")
    DELIVERY(PurchaseType.Delivery),

    @SerializedName("SHIP")
    SHIP(PurchaseType.Ship),

    @SerializedName("IN_STORE")
    IN_STORE(PurchaseType.InStore),

    @SerializedName("INSTACART")
    INSTACART(PurchaseType.Instacart);

    /** @return the app's purchase type for this receipt type */
    fun toPurchaseType(): PurchaseType = purchaseType
}
