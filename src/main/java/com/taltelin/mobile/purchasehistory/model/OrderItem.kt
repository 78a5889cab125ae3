package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * One line of a placed order: the product, how many were ordered and at what unit price, and the
 * shopper's substitution choices for it.
 *
 * @property id the line's product id, which matches the same line across versions of an order
 * @property quantity how many units were ordered
 * @property unitPrice the price of one unit when ordered, which is also the line's regular price
 * @property isAllowSubstitutes whether the store may substitute the item
 * @property specialInstructions the shopper's note for the item, if any
 * @property preferredSub the UPC of the substitute the shopper prefers, if any
 */
open class OrderItem(
    upc: String,
    title: String?,
    val id: String?,
    val quantity: Int,
    val unitPrice: Double,
    val isAllowSubstitutes: Boolean,
    val specialInstructions: String?,
    val preferredSub: String?
) : EnrichedProduct(upc = upc, title = title, regularPrice = unitPrice.toBigDecimal()) {

    /** A copy of [item] holding [quantity] units, as an order-difference reports an added or removed amount. */
    constructor(item: OrderItem, quantity: Int) : this(
        item.upc,
        item.title,
        item.id,
        quantity,
        item.unitPrice,
        item.isAllowSubstitutes,
        item.specialInstructions,
        item.preferredSub
    )
}
