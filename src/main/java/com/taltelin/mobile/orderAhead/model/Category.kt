/*
 * Equality and hash use only id, so two categories with the same id but different names are equal.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(var id: String, var name: String) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return id == (other as? Category)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
