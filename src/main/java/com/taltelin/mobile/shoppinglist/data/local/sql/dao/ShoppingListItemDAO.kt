package com.taltelin.mobile.shoppinglist.data.local.sql.dao

import android.content.ContentValues
import android.content.Context
import com.taltelin.mobile.context.TaltelinContext
import android.database.DatabaseUtils
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListDatabaseHelper
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListDatabaseHelper.Companion.ITEM_TABLE
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import javax.inject.Inject

/** Reads and writes the items of the shopper's lists. */
class ShoppingListItemDAO @Inject constructor(context: Context) {

    constructor(taltelinContext: TaltelinContext) : this(taltelinContext.applicationContext)

    private val helper = ShoppingListDatabaseHelper.getInstance(context)

    /** The items of one list, in the order they were added. */
    fun getItems(listRowId: Long): List<ShoppingListItem> =
        helper.readableDatabase.query(
            ITEM_TABLE, COLUMNS, "list_id = ?", arrayOf(listRowId.toString()), null, null, "_id"
        ).use { cursor ->
            val items = ArrayList<ShoppingListItem>(cursor.count)
            while (cursor.moveToNext()) {
                items.add(ShoppingListItem(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getInt(3)))
            }
            items
        }

    /** The item of the list with this name, ignoring case, or null. */
    fun findByName(listRowId: Long, name: String): ShoppingListItem? =
        getItems(listRowId).firstOrNull { it.name.equals(name, ignoreCase = true) }

    fun insert(listRowId: Long, name: String, quantity: Int): Long =
        helper.writableDatabase.insertOrThrow(ITEM_TABLE, null, ContentValues().apply {
            put("list_id", listRowId)
            put("name", name)
            put("quantity", quantity)
        })

    fun updateQuantity(rowId: Long, quantity: Int) {
        helper.writableDatabase.update(
            ITEM_TABLE, ContentValues().apply { put("quantity", quantity) }, "_id = ?", arrayOf(rowId.toString())
        )
    }

    fun delete(rowId: Long) {
        helper.writableDatabase.delete(ITEM_TABLE, "_id = ?", arrayOf(rowId.toString()))
    }

    /** Replaces the items of one list with [items], in their order. */
    fun replaceItems(listRowId: Long, items: List<ShoppingListItem>) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            db.delete(ITEM_TABLE, "list_id = ?", arrayOf(listRowId.toString()))
            items.forEach { insert(listRowId, it.name, it.quantity) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** How many items one list holds. */
    fun countItems(listRowId: Long): Int =
        DatabaseUtils.queryNumEntries(helper.readableDatabase, ITEM_TABLE, "list_id = ?", arrayOf(listRowId.toString())).toInt()

    /** How many items all the shopper's lists hold together. */
    fun countAll(): Int = DatabaseUtils.queryNumEntries(helper.readableDatabase, ITEM_TABLE).toInt()

    private companion object {
        val COLUMNS = arrayOf("_id", "list_id", "name", "quantity")
    }
}
