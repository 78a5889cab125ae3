/*
 * Room entity that caches exception UPCs, one row per UPC because the UPC is the primary key, each
 * with a time in epoch milliseconds.
 */
package com.taltelin.mobile.esbg.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "esbg_exceptions_cache"
)
data class SbgExceptionsItem(
    @PrimaryKey
    @ColumnInfo(name = "esbg_exceptions_cache_upc")
    var upc: String,
    @ColumnInfo(name = "esbg_exceptions_cache_time_added")
    var timeAdded: Long = System.currentTimeMillis(),
)
