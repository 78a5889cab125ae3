package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One product of the cart as it goes into a checkout line item.
 */
@Parcelize
data class CheckoutCart(
    val upc: String,
    val quantity: Int
) : Parcelable
