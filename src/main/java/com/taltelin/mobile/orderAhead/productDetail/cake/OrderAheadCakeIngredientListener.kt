package com.taltelin.mobile.orderAhead.productDetail.cake

/**
 * What the cake ingredient choices tell the product detail screen.
 */
interface OrderAheadCakeIngredientListener {
    /** An ingredient was picked or dropped. */
    fun onIngredientChange()

    /** Every required group has its ingredients, so the product can be added. */
    fun onValidIngredients()

    /** Whether the cake has a part the message can be written on. */
    fun onCakeMessagePartAvailability(isAvailable: Boolean)
}
