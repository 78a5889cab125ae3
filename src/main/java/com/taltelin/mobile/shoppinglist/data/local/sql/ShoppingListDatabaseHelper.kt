/*
 * Opens the device SQLite database that holds a list table and an item table, where each item row
 * refers to its list's _id through list_id. getInstance hands out one helper for the application
 * context, and both DAOs share it.
 */
package com.taltelin.mobile.shoppinglist.data.local.sql

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The device database holding the shopper's lists and their items.
 */
class ShoppingListDatabaseHelper private constructor(private val appContext: Context) :
    SQLiteOpenHelper(appContext, DATABASE_NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // The active column holds 0 or 1 and starts at 0; ShoppingListDAO.insertActive keeps at
        // most one row at 1.
        db.execSQL(
            "CREATE TABLE $LIST_TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, active INTEGER NOT NULL DEFAULT 0)"
        )
        db.execSQL(
            "CREATE TABLE $ITEM_TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "list_id INTEGER NOT NULL REFERENCES $LIST_TABLE(_id) ON DELETE CASCADE, " +
                "name TEXT NOT NULL, quantity INTEGER NOT NULL)"
        )
    }

    /**
     * Any version change drops both tables and creates them again, so every stored list and item
     * is lost. Items go first because their rows refer to lists.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $ITEM_TABLE")
        db.execSQL("DROP TABLE IF EXISTS $LIST_TABLE")
        onCreate(db)
    }

    companion object {
        const val LIST_TABLE = "shopping_list"
        const val ITEM_TABLE = "shopping_list_item"
        private const val DATABASE_NAME = "shopping-list.db"
        private const val VERSION = 1

        @Volatile
        private var instance: ShoppingListDatabaseHelper? = null

        /** The one helper of the application, so all DAOs share a connection. */
        @JvmStatic
        fun getInstance(context: Context): ShoppingListDatabaseHelper {
            // The helper is keyed to the application context, not the caller's, so a short-lived
            // activity context passed in is not held.
            val appContext = context.applicationContext
            // The fast path reads the volatile field without a lock. The synchronized block checks
            // again, so two threads racing here do not both build a helper.
            return instance?.takeIf { it.appContext === appContext } ?: synchronized(this) {
                instance?.takeIf { it.appContext === appContext }
                    ?: ShoppingListDatabaseHelper(appContext).also { instance = it }
            }
        }
    }
}
