package com.taltelin.mobile.shoppinglist.data

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import javax.inject.Inject

/** Adds items to the shopper's active list, making a first list when there is none. */
class ShoppingListItemActionHelper @Inject constructor(
    private val context: Context,
    private val repository: ShoppingListRepository,
) {

    /**
     * Adds [quantity] of [name] to the active list; a shopper without a list gets one with the
     * default name first.
     */
    fun addToList(name: String, quantity: Int = 1): ShoppingListItem {
        if (repository.getActiveList() == null) {
            repository.createList(context.getString(R.string.shopping_list_default_name))
        }
        return repository.addItemToActiveList(name.trim(), quantity)
    }
}
