package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Weight option; equality and hash are based on [value] only.
 */
@Parcelize
data class Weight(
    var name: String,
    var value: Float,
    var isSelected: Boolean
) : Parcelable {
    /**
     * Ignores name and isSelected, so options with equal value match regardless of selection.
     */
    override fun equals(other: Any?): Boolean {
        return other is Weight && this.value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
