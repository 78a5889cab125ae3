package com.taltelin.mobile.shoppinglist.domain

/**
 * A list's items as the service holds them after a sync, for the list of local row
 * [shoppingListRowId].
 */
data class ShoppingListSync(
    val shoppingListRowId: Long,
    val items: List<ShoppingListItem>
)
