package com.taltelin.mobile.shoppinglist.domain

/**
 * A shopper's shopping list as stored on the device, or as the shopping list service holds it.
 *
 * @param rowId the local row id
 * @param name the name the shopper gave the list
 * @param active whether this is the list new items go into
 * @param id the service's id of the list; null for a list read from the device
 */
data class ShoppingList(
    val rowId: Long,
    val name: String,
    val active: Boolean,
    val id: String? = null,
)
