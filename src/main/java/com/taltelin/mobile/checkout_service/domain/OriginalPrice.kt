/*
 * Pairs a regular price with an optional sale price, parcelable between Android components.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OriginalPrice(
    val regular: CheckoutPrice,
    val sale: CheckoutPrice?
) : Parcelable
