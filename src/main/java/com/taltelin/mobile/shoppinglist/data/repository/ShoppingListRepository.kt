package com.taltelin.mobile.shoppinglist.data.repository

import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem

/**
 * The shopper's lists on the device. Calls touch the database, so make them off the main thread
 * where the screen allows.
 */
interface ShoppingListRepository {

    /** How many items the active list holds; 0 while there is no active list. */
    val activeListItemCount: Int

    /** The list new items go into, or null while the shopper has none. */
    fun getActiveList(): ShoppingList?

    /** Creates a list with [name] and makes it the active one. */
    fun createList(name: String): ShoppingList

    /** The items of the active list; empty while there is none. */
    fun getActiveListItems(): List<ShoppingListItem>

    /**
     * Adds [quantity] of [name] to the active list: an item of the same name (ignoring case) gets
     * the quantity added to it, otherwise a new item is stored.
     *
     * @throws IllegalStateException while there is no active list
     */
    fun addItemToActiveList(name: String, quantity: Int): ShoppingListItem

    /** Keeps [items] as the items of the list of local row [listRowId], in place of those it held. */
    fun replaceItems(listRowId: Long, items: List<ShoppingListItem>)

    /** Removes the active list and its items; the shopper has no list after. */
    fun deleteActiveList()
}
