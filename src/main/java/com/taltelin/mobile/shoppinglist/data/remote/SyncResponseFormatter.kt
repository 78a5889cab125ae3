package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSync

/**
 * Turns the items the service answers a sync with into the list's [ShoppingListSync].
 */
object SyncResponseFormatter {

    /** An item as the service holds it after a sync. */
    data class SyncedItem(val name: String, val quantity: Int, val categoryId: Int = 0)

    /** The synced items of the list of local row [shoppingListRowId]; null when none came back. */
    fun formatResponseToShoppingListSync(items: List<SyncedItem>?, shoppingListRowId: Long): ShoppingListSync? =
        items?.let {
            ShoppingListSync(
                shoppingListRowId,
                it.map { item -> ShoppingListItem(0, shoppingListRowId, item.name, item.quantity, item.categoryId) }
            )
        }
}
