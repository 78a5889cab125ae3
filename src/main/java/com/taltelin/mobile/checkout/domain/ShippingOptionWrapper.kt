/*
 * Holds one shipping choice with its fee and expiration, passed between Android components as a
 * Parcelable and read from JSON through Gson.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShippingOptionWrapper(
    @Expose val id: Int,
    @Expose val name: String,
    @Expose val description: String,
    @Expose val shippingFee: Double,
    @Expose val expiration: Expiration,
    @Expose val free: Boolean = false,
    @Expose(serialize = false, deserialize = false) var selected: Boolean = false
) : Parcelable
