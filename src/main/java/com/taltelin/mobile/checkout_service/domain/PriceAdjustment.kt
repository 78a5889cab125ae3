package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A price set on a line item in place of its original price, and why.
 */
@Parcelize
data class PriceAdjustment(
    val originalPrice: OriginalPrice,
    val adjustedPrice: CheckoutPrice,
    val reason: String? = null
) : Parcelable
