/*
 * Describes one checkout line for Gson and Parcelable transport: a UPC, quantity and
 * CheckoutPriceInfo are required, while substitution, description, instructions, SNAP eligibility
 * and MarketPlace are optional.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckoutItem(
    @SerializedName("upc")
    @Expose val upc: String,
    @SerializedName("quantity")
    @Expose val quantity: Int,
    @SerializedName("allowSubstitutes")
    @Expose val allowSubstitutes: Boolean? = null,
    @SerializedName("priceInfo")
    @Expose val priceInfo: CheckoutPriceInfo,
    @SerializedName("description")
    @Expose val description: String? = null,
    @SerializedName("specialInstructions")
    @Expose val specialInstructions: String? = null,
    @SerializedName("snapEligible")
    @Expose val ebtItem: Boolean? = null,
    @Expose val marketplace: MarketPlace? = null
) : Parcelable
