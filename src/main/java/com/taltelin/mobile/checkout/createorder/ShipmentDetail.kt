/*
 * Describes one seller's shipment for JSON and Parcelable use; several property names differ from
 * their JSON keys, so SerializedName values decide mapping.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShipmentDetail(
    @Expose
    @SerializedName("sellerId")
    val vendorId: String,
    @Expose
    @SerializedName("sellerName")
    val vendorName: String,
    @Expose
    @SerializedName("shippingFee")
    val shipingFee: Double,

    @Expose
    @SerializedName("shippingFeePromo")
    val shippingFeePromo: Double?,

    @Expose
    @SerializedName("shippingMethod")
    val shippingMethod: ShippingMethod

) : Parcelable {

    fun cost(): String {
        // Uses the default locale with two decimals, so 5.5 gives "5.50", or "5,50" where commas
        // mark decimals.
        return String.format("%.2f", shipingFee)
    }
}
