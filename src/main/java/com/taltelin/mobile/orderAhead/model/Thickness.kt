/*
 * Parcelable thickness option with a name and a mutable selection flag.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Thickness(
    var name: String,
    var isSelected: Boolean
): Parcelable  {
    /**
     * Equality and hash use only the name, so two values differing only in isSelected compare
     * equal and collapse to one entry in a set.
     */
    override fun equals(other: Any?): Boolean {
        return name == (other as? Thickness)?.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
