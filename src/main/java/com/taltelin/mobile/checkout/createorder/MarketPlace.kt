/*
 * Holds a marketplace seller's id and name, an offer id and a shipping method.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarketPlace(
    @Expose
    val sellerId: String,
    @Expose
    val sellerName: String,
    @Expose
    val offerId: String,
    @Expose
    val shippingMethod: String
) : Parcelable
