/*
 * Parcelable product variant with a regular price, an optional special price and a sort order.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Variant(
    var id: String,
    var name: String,
    var price: Double = 0.0,
    var specialPrice: Double = 0.0,
    var sortOrder: Int,
    var isSelected: Boolean) : Parcelable {

    /**
     * A positive special price wins: price 4.0 with specialPrice 3.5 gives 3.5, while specialPrice
     * 0.0 gives 4.0.
     */
    val effectivePrice: Double
        get() = if (specialPrice > 0.0 ) specialPrice else price
}
