package com.taltelin.mobile.shoppinglist.util

import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem

/** Helpers for shopping-list entries. */
object ShoppingListUtil {

    /** The entry [item] makes in the list [listRowId], filed under the item's first category (0 if none). */
    @JvmStatic
    fun buildShoppingListItem(item: Item, listRowId: Long, quantity: Int, itemId: Int): ShoppingListItem =
        ShoppingListItem(
            itemId.toLong(), listRowId, item.title.orEmpty(), quantity,
            item.categoryList.firstOrNull()?.id ?: 0
        )
}
