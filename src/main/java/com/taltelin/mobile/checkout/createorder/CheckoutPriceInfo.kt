/*
 * Carries a checkout price pair that Gson maps by its exposed key names.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * promotionPrice may be null, while regularPrice is non-null in Kotlin.
 */
@Parcelize
data class CheckoutPriceInfo(
    @Expose
    @SerializedName("promotionPrice")
    val promotionPrice: BigDecimal?,
    @Expose
    @SerializedName("regularPrice")
    val regularPrice: BigDecimal
) : Parcelable
