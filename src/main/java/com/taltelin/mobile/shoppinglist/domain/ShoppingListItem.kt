package com.taltelin.mobile.shoppinglist.domain

/**
 * One entry of a [ShoppingList].
 *
 * @param rowId the local row id
 * @param listRowId the row id of the list holding the item
 * @param name the item's name
 * @param quantity how many the shopper wants
 * @param categoryId the id of the category the item is filed under
 */
data class ShoppingListItem(
    val rowId: Long,
    val listRowId: Long,
    val name: String,
    val quantity: Int,
    val categoryId: Int = 0,
)
