package com.taltelin.mobile.shoppinglist.domain

/**
 * The shopper's shopping lists, as the shopping list service answers for all of them.
 */
data class AllShoppingListResponse(val shoppingListsData: ShoppingListsData) {

    data class ShoppingListsData(val shoppingLists: MutableList<ShoppingList>)
}
