/*
 * Holds one adjustment to an order, such as tax, promotion or fee, with its amount and labels,
 * mapped by Gson and made Parcelable through Parcelize.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only autoApplied lacks a SerializedName, so its JSON key follows Gson's naming of the property.
 */
@Parcelize
data class OrderAdjustment(
    @SerializedName("type")
    @Expose
    val orderAdjustmentType: OrderAdjustmentType,
    @SerializedName("amount")
    @Expose
    val adjustmentAmount: Double,
    @SerializedName("name")
    @Expose
    val adjustmentName: String,
    @SerializedName("upc")
    @Expose
    val upc: String? = null,
    @SerializedName("description")
    @Expose
    val description: String,
    @Expose
    val autoApplied: Boolean?
) : Parcelable
