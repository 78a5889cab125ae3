package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder

/**
 * What was removed.
 */
sealed class ItemType(val value: String) {
    object AllHistoricalSearchTerms : ItemType("all historical search terms")
    object Leftovers : ItemType("leftovers")

    /** Items of a cart. */
    data class CartItem(val products: List<ProductValueBuilder.RemoveItProduct>) : ItemType("cart item")

    /** Products known only by their UPCs. */
    data class EmptyProduct(val upcs: List<String>) : ItemType("empty product")
}
