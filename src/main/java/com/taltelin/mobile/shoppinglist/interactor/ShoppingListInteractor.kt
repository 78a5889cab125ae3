package com.taltelin.mobile.shoppinglist.interactor

import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the product screens ask of the shopping list before adding to it. */
class ShoppingListInteractor @Inject constructor(
    private val repository: ShoppingListRepository,
) {

    /** True while the shopper has no list, so one must be created before an item goes in. */
    suspend fun shouldCreateNewList(): Boolean = withContext(Dispatchers.IO) {
        repository.getActiveList() == null
    }

    /** True when [itemAction] adds to the list and there is no list to add to yet. */
    suspend fun shouldListBeCreated(itemAction: ItemAction): Boolean =
        itemAction == ItemAction.LIST_INCREMENT && shouldCreateNewList()

    /** An item action held back while the shopper creates a list. */
    data class ItemActionData(
        val quantity: Int,
        val position: Int,
        val itemAction: ItemAction,
    )
}
