package com.taltelin.mobile.orderAhead.productDetail

/**
 * What the product detail screen asks of the ingredient fragment it holds.
 */
interface OrderAheadProductDetailListener {
    /** Checks the chosen ingredients before the product is added. */
    fun onCheckoutIngredientValidation()

    /** Tells whether the chosen cake has a part the message can be written on. */
    fun onCheckCakeMessagePartAvailability()
}
