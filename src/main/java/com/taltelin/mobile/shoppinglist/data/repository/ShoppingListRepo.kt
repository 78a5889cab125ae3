package com.taltelin.mobile.shoppinglist.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import javax.inject.Inject

/** The item counts of all the shopper's lists together, for the screens that show one number. */
class ShoppingListRepo @Inject constructor(
    private val itemDao: ShoppingListItemDAO,
    private val listDao: ShoppingListDAO,
) {

    private val allListCount = MutableLiveData<Int>()

    /** The count of items in all lists; a fresh count is posted on each call. */
    fun getAllListCount(): LiveData<Int> {
        allListCount.postValue(itemDao.countAll())
        return allListCount
    }

    /** The count of items in all lists, read now. */
    fun getAllListCountBlocking(): Int = itemDao.countAll()

    /** The items of the active list, read now; empty while the shopper has no list. */
    fun getActiveListItems(): List<ShoppingListItem> =
        listDao.getActiveList()?.let { itemDao.getItems(it.rowId) }.orEmpty()
}
