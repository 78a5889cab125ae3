/*
 * Room access to esbg_item_cache, product rows cached by UPC. insert replaces a stored row with
 * the same key, while insertAll ignores such rows and keeps what is stored, so a bulk load does
 * not overwrite rows already present.
 */
package com.taltelin.mobile.esbg.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltelin.mobile.esbg.model.SbgProductCacheItem

/**
 * [Dao] for the cache of product descriptions by UPC.
 */
@Dao
interface SbgProductCacheItemDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(productCacheItem: SbgProductCacheItem)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(productCacheItems: List<SbgProductCacheItem>)

    @Delete
    fun delete(productCacheItem: SbgProductCacheItem)

    @Update
    fun updateProductCacheItem(productCacheItem: SbgProductCacheItem)

    @Query("DELETE FROM esbg_item_cache")
    fun deleteAll()

    @Query("SELECT COUNT(esbg_item_cache_upc) FROM esbg_item_cache")
    fun getItemCount(): Int

    /**
     * Null when the UPC is not cached; LIMIT 1 returns only the first match.
     */
    @Query("SELECT * FROM esbg_item_cache WHERE esbg_item_cache_upc = :itemUPC LIMIT 1")
    fun getCachedItemByUPC(itemUPC: String): SbgProductCacheItem?
}
