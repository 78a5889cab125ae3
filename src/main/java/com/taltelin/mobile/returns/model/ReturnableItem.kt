package com.taltelin.mobile.returns.model

import java.io.Serializable

/**
 * An item of an order that the shopper may return, and how much of it they return and why.
 *
 * @property sellerId the marketplace seller of the item; null when the store sold it
 * @property isEligible whether the returns service takes the item back
 */
class ReturnableItem(
    val upc: String,
    val title: String,
    val quantityOrdered: Int,
    val unitPrice: Double,
    val sellerId: String?,
    val sellerName: String?,
    var isEligible: Boolean = true
) : Serializable {

    /** How many the shopper returns; none until chosen. */
    var quantityToRefund: Int = 0

    var returnReason: ReturnReason? = null

    /** What the shopper tells a marketplace seller about the return. */
    var note: String? = null

    val isMarketplaceItem: Boolean
        get() = sellerId != null

    /** What the return of [quantityToRefund] refunds. */
    val refundTotal: Double
        get() = unitPrice * quantityToRefund
}
