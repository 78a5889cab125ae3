package com.taltelin.mobile.checkout.controller

import com.taltelin.mobile.checkout.Step

/**
 * The steps of a checkout, in the order the shopper usually meets them: the time slot, the review
 * of the cart, then (when the order service asks for them) the unavailable items and their
 * replacements or the changed prices, the order itself with its promo codes, tip and payment, and
 * the placed order.
 */
enum class CheckoutStep : Step {
    SCHEDULE,
    CART_REVIEW,
    ITEM_FALLOUT,
    ITEM_RESOLUTION,
    PRICE_CHANGE,
    PLACE_ORDER,
    ORDER_PLACED
}
