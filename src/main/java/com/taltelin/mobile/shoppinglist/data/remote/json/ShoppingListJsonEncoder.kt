/*
 * Builds a Gson object holding the list name and an array of the changed items. The object is then
 * wrapped as an application/json OkHttp request body.
 */
package com.taltelin.mobile.shoppinglist.data.remote.json

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The JSON body of a list's sync: the list's name and the items that changed.
 */
object ShoppingListJsonEncoder {

    /**
     * Only the given items go in, in their order, each with its name, quantity and categoryId but
     * no row ids. An empty list gives an empty items array.
     */
    fun formatJsonData(changedItems: List<ShoppingListItem>, shoppingList: ShoppingList): RequestBody {
        val items = JsonArray()
        changedItems.forEach { item ->
            items.add(JsonObject().apply {
                addProperty("name", item.name)
                addProperty("quantity", item.quantity)
                addProperty("categoryId", item.categoryId)
            })
        }
        val body = JsonObject().apply {
            addProperty("name", shoppingList.name)
            add("items", items)
        }
        return RequestBody.create(MediaType.parse("application/json"), body.toString())
    }
}
