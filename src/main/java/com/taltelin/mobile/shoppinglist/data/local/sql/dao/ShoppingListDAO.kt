/*
 * Reads and writes rows of the list table through the shared database helper. getActiveList takes
 * the newest row marked active, by highest _id and limit 1. insertActive clears every active flag
 * and inserts the new row as active in one transaction. delete removes a list's items and then the
 * list, also in one transaction. Each call gets the database from the helper, and nothing is kept
 * between calls.
 */
package com.taltelin.mobile.shoppinglist.data.local.sql.dao

import android.content.ContentValues
import android.content.Context
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListDatabaseHelper
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListDatabaseHelper.Companion.LIST_TABLE
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import javax.inject.Inject

/** Reads and writes the shopper's lists. */
class ShoppingListDAO @Inject constructor(context: Context) {

    /**
     * Takes the application context from TaltelinContext and hands it to the main constructor.
     */
    constructor(taltelinContext: TaltelinContext) : this(taltelinContext.applicationContext)

    private val helper = ShoppingListDatabaseHelper.getInstance(context)

    /** The list new items go into, or null while the shopper has none. */
    fun getActiveList(): ShoppingList? =
        helper.readableDatabase.query(
            LIST_TABLE, arrayOf("_id", "name", "active"), "active = 1", null, null, null, "_id DESC", "1"
        ).use { cursor ->
            if (cursor.moveToFirst()) ShoppingList(cursor.getLong(0), cursor.getString(1), true) else null
        }

    /** Stores a new list and makes it the active one. */
    fun insertActive(name: String): ShoppingList {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            // Clearing every flag first leaves the new row the only active one. If the insert
            // throws, endTransaction runs without success and the clearing is rolled back too.
            db.execSQL("UPDATE $LIST_TABLE SET active = 0")
            val rowId = db.insertOrThrow(LIST_TABLE, null, ContentValues().apply {
                put("name", name)
                put("active", 1)
            })
            db.setTransactionSuccessful()
            return ShoppingList(rowId, name, true)
        } finally {
            db.endTransaction()
        }
    }

    /** Removes the list of this row and its items. */
    fun delete(rowId: Long) {
        val db = helper.writableDatabase
        db.beginTransaction()
        try {
            // Items are deleted explicitly before their list in the same transaction, so a failure
            // in either delete leaves both tables unchanged.
            db.delete(ShoppingListDatabaseHelper.ITEM_TABLE, "list_id = ?", arrayOf(rowId.toString()))
            db.delete(LIST_TABLE, "_id = ?", arrayOf(rowId.toString()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
