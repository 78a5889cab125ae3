/*
 * Checks ShoppingListInteractor and ShoppingListRepositoryImpl on the app's SQL DAOs in a fresh
 * Robolectric application. One test asks whether a list must be created, before and after
 * createList. The other makes two lists and counts the items of the one made last.
 */
package com.taltelin.mobile.shoppinglist

import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A list must be created before the first list add, and only then; the badge counts the active list. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val repository = ShoppingListRepositoryImpl(ShoppingListDAO(app), ShoppingListItemDAO(app))
    /**
     * The interactor and the test share this repository, so the lists the test creates are the
     * ones the interactor sees.
     */
    private val interactor = ShoppingListInteractor(repository)

    @Test
    fun listAddAsksForAListOnlyWhileThereIsNone() = runBlocking {
        // With no list yet, a list add asks for one, and a cart add does not.
        assertTrue(interactor.shouldListBeCreated(ItemAction.LIST_INCREMENT))
        assertFalse(interactor.shouldListBeCreated(ItemAction.CART_INCREMENT))

        repository.createList("Weekly")
        assertFalse(interactor.shouldListBeCreated(ItemAction.LIST_INCREMENT))
    }

    @Test
    fun itemCountIsOfTheActiveListOnly() {
        repository.createList("Old")
        repository.addItemToActiveList("Eggs", 1)
        repository.createList("New")
        // Creating "New" makes it the active list, so "Eggs" in "Old" is not counted. The count is
        // of items, not quantities: Bread at quantity 3 gives 1.
        assertEquals(0, repository.activeListItemCount)
        repository.addItemToActiveList("Bread", 3)
        assertEquals(1, repository.activeListItemCount)
    }
}
