package com.taltelin.mobile.shoppinglist.domain

/**
 * A shopper's shopping list as stored on the device.
 *
 * @param rowId the local row id
 * @param name the name the shopper gave the list
 * @param active whether this is the list new items go into
 */
data class ShoppingList(
    val rowId: Long,
    val name: String,
    val active: Boolean,
)
