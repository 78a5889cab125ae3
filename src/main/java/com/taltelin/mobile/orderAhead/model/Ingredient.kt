/*
 * Parcelable, mutable ingredient whose identity is its id alone: equals and hashCode ignore every
 * other field, so two entries sharing an id but differing in price or selection compare equal.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable

import com.taltelin.mobile.orderAhead.common.Utils

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Ingredient(
    var id: String,
    var name: String,
    var calories: String? = null,
    var price: Double = 0.0,
    var isOutOfStock: Boolean = false,
    var helpText: String? = null,
    var colorCode: String? = null,
    var isSelected: Boolean = false
) : Parcelable {
    val formattedPrice: String
        get() = Utils.getFormattedDoubleValue(price)

    /**
     * Zero counts as no price, so a free ingredient and an unpriced one look the same here.
     */
    fun hasPrice() = price != 0.0

    fun getColor() = "#${colorCode ?: DEFAULT_COLOR_CODE}"

    override fun equals(other: Any?): Boolean {
        // Null or a non-Ingredient is never equal.
        val ingredient = other as? Ingredient ?: return false
        return id == ingredient.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        private const val DEFAULT_COLOR_CODE = "FFFFFF"
    }
}
