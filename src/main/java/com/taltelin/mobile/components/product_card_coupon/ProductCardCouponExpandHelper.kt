package com.taltelin.mobile.components.product_card_coupon

/**
 * Remembers which products' coupon cards are expanded, by UPC, so that the state follows the
 * product when rows move or are recycled.
 */
class ProductCardCouponExpandHelper {

    private val expanded = mutableSetOf<String>()

    /** Expands the coupon card of [upc] when collapsed, and collapses it when expanded; a null UPC changes nothing. */
    fun handleExpandCollapse(upc: String?) {
        if (upc == null) return
        if (!expanded.remove(upc)) expanded.add(upc)
    }

    /** Whether the coupon card of [upc] is expanded. */
    fun isExpanded(upc: String?): Boolean = upc != null && upc in expanded
}
