/*
 * Parcelable ingredient group holding selection rules and an optional cake part; its helpers read
 * each Ingredient's isSelected flag, and equality and hash use only id.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable

import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientGroupModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IngredientGroup(
    var id: String,
    var name: String,
    var isRequired: Boolean = false,
    var isMultiSelectable: Boolean = false,
    var multiSelectLimit: Int = 0,
    var isActive: Boolean = false,
    var isFlexible: Boolean = false,
    var cakePart: IngredientGroupModel.CakePart? = null,
    var ingredients: List<Ingredient> = listOf()
) : Parcelable {

    fun isMultiSelectLimit() = multiSelectLimit > 0

    fun isMultiSelectLimitReached(): Boolean {
        val value = ingredients.filter { it.isSelected }.count()
        // True only when the count strictly exceeds the limit: with limit 2, two selections give
        // false and a third gives true; a zero limit never triggers.
        return isMultiSelectable && isMultiSelectLimit() && value > multiSelectLimit
    }

    fun isCakePart() = cakePart != null

    /**
     * Returns the first selected ingredient, or null when none is selected.
     */
    fun getSelectedIngredient() = ingredients.find { it.isSelected }

    fun getRequiredName() = if (isRequired) "$name*" else name

    override fun equals(other: Any?): Boolean {
        val ingredientGroup = other as? IngredientGroup
        return ingredientGroup?.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
