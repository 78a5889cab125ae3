/*
 * Wraps a price string for parceling, and its text form prefixes the amount with "USD", so "4.99"
 * prints as "USD 4.99".
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckoutPrice(
    val price: String
) : Parcelable {
    override fun toString(): String {
        return "$USD $price"
    }

    companion object {
        const val USD = "USD"
    }
}
