/*
 * Parcelable request body holding line items and an optional version key, null by default.
 */
package com.taltelin.mobile.cart.domain.alayer

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CartRequest(
        var lineItems: List<LineItem>,
        var versionKey: String? = null
) : Parcelable
