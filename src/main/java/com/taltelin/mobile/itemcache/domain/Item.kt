package com.taltelin.mobile.itemcache.domain

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.Category
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * A cached item: a [CartProduct] with where it came from and the categories it is filed under.
 * A null product gives a blank one (a customer-typed item).
 */
open class Item(
    product: EnrichedProduct?,
    val source: String,
    val sourceKey: String
) : CartProduct(product ?: EnrichedProduct()) {

    /** A catalog product put on the list [listQuantity] times; [isChecked] once crossed off. */
    constructor(product: EnrichedProduct, listQuantity: Int, isChecked: Boolean) : this(product, "", product.upc) {
        this.listQuantity = listQuantity
        this.isChecked = isChecked
    }

    /** Whether the item is crossed off the list. */
    var isChecked: Boolean = false

    /** The local id of the item; 0 while it is not stored. */
    var id: Long = 0

    var categoryList: List<Category> = emptyList()
}
