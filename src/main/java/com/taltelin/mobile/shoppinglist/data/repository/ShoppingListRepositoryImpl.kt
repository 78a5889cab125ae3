/*
 * Implements the repository on top of the list DAO and the item DAO. Most calls first look up the
 * active list, then act on its items by its row id. Nothing is cached, so every call reads the
 * database again, and the list that createList makes active is the one later calls use.
 */
package com.taltelin.mobile.shoppinglist.data.repository

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.shoppinglist.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.util.app.Optional
import javax.inject.Inject

/** [ShoppingListRepository] on the device database. */
class ShoppingListRepositoryImpl @Inject constructor(
    private val listDao: ShoppingListDAO,
    private val itemDao: ShoppingListItemDAO,
) : ShoppingListRepository {

    /** The lists are on the device, so the context and the coupon executor are not needed here. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        taltelinContext: TaltelinContext,
        listDao: ShoppingListDAO,
        itemDao: ShoppingListItemDAO,
        couponActionExecutor: CouponActionExecutor,
    ) : this(listDao, itemDao)

    /**
     * Runs two queries, one for the active list and one for its item count, and gives 0 when there
     * is no active list.
     */
    override val activeListItemCount: Int
        get() = listDao.getActiveList()?.let { itemDao.countItems(it.rowId) } ?: 0

    override fun getActiveList(): ShoppingList? = listDao.getActiveList()

    override fun createList(name: String): ShoppingList = listDao.insertActive(name)

    override fun getActiveListItems(): List<ShoppingListItem> =
        listDao.getActiveList()?.let { itemDao.getItems(it.rowId) } ?: emptyList()

    override fun addItemToActiveList(name: String, quantity: Int): ShoppingListItem {
        // Throws IllegalStateException when there is no list, so callers create one first, as
        // ShoppingListItemActionHelper does.
        val list = checkNotNull(listDao.getActiveList()) { "No active shopping list" }
        // Matching by name while ignoring case merges entries. If "Milk" is stored with 2 and
        // "milk" is added with 3, the result is one item named "Milk" with quantity 5.
        val existing = itemDao.findByName(list.rowId, name)
        return if (existing != null) {
            val updated = existing.copy(quantity = existing.quantity + quantity)
            itemDao.updateQuantity(existing.rowId, updated.quantity)
            updated
        } else {
            // A new item takes its row id from the insert, and its categoryId keeps the default of
            // 0.
            ShoppingListItem(itemDao.insert(list.rowId, name, quantity), list.rowId, name, quantity)
        }
    }

    override fun replaceItems(listRowId: Long, items: List<ShoppingListItem>) =
        itemDao.replaceItems(listRowId, items)

    override fun deleteActiveList() {
        // Does nothing without an active list. After a deletion, getActiveList returns null until
        // createList runs.
        listDao.getActiveList()?.let { listDao.delete(it.rowId) }
    }

    /**
     * The active list's item with this name (ignoring case) and category, if any. The device lists
     * are not kept per store, so [storeCode] and [divisionNumber] do not narrow the search.
     */
    @Suppress("UNUSED_PARAMETER")
    fun findItemInActiveListBy(
        name: String,
        categoryId: Int,
        storeCode: String?,
        divisionNumber: String?,
    ): Optional<ShoppingListItem> {
        // Both the name, ignoring case, and the categoryId must match, so an item stored with
        // categoryId 0 is found only by a search for 0.
        val item = getActiveListItems().firstOrNull {
            it.name.equals(name, ignoreCase = true) && it.categoryId == categoryId
        }
        return if (item != null) Optional.of(item) else Optional.empty()
    }
}
