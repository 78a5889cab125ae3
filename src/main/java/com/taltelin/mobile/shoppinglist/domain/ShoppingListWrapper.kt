package com.taltelin.mobile.shoppinglist.domain

/**
 * A shopping list the service created or updated, and the requests that create or update one.
 */
data class ShoppingListWrapper(val shoppingListCreateData: ShoppingListCreateData) {

    data class ShoppingListCreateData(val shoppingLists: ShoppingList)

    /** Renames the list; [versionKey] is the version of the list the shopper changed. */
    data class UpdateShoppingList(val name: String, val versionKey: String)

    /** A new list named [name]; [active] makes it the list new items go into. */
    data class CreateShoppingList(val name: String, val active: Boolean)
}
