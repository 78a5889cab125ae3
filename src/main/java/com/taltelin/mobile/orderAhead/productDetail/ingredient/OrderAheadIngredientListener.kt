package com.taltelin.mobile.orderAhead.productDetail.ingredient

/**
 * What the ingredient choices tell the product detail screen.
 */
interface OrderAheadIngredientListener {
    /** An ingredient was picked or dropped. */
    fun onIngredientChange()

    /** Every required group has its ingredients, so the product can be added. */
    fun onValidIngredients()

    /** Whether a required group still lacks its ingredient. */
    fun onIngredientRequired(hasRequiredIngredient: Boolean)
}
