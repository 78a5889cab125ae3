package com.taltelin.mobile.esbg.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity for SBG item cache.
 *
 * @property upc String
 * @property description String
 * @property timeAdded Long
 */
@Entity(tableName = "esbg_item_cache")
data class SbgProductCacheItem(
    @PrimaryKey
    @ColumnInfo(name = "esbg_item_cache_upc")
    var upc: String,
    @ColumnInfo(name = "esbg_cache_description")
    var description: String,
    @ColumnInfo(name = "esbg_cache_time_added")
    var timeAdded: Long = System.currentTimeMillis()
)
