package com.taltelin.mobile.checkout.controller

/**
 * What the checkout's bottom bar shows as the order's total.
 */
sealed class CheckoutTotal {
    /** The estimated total of the order, in dollars. */
    data class Total(val total: Double) : CheckoutTotal()

    /** No total, on a step that shows none. */
    object HideTotal : CheckoutTotal()
}
