package com.taltelin.mobile.orderprocessing.adapter

import com.taltelin.mobile.cart.domain.CartItem

/**
 * The screen that shows a [BasketReviewAdapter]: told when the shopper finishes a line's special
 * instructions, asks what "allow substitutions" means, or ticks the box that allows them for all
 * lines.
 */
interface BasketReviewAdapterHost {
    fun onSpecialInstructionsAdded(cartItem: CartItem)

    fun showAllowSubsInstructions()

    fun allowAllSubsClicked(checked: Boolean)
}
