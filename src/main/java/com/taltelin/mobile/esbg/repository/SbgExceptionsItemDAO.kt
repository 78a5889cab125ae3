/*
 * Room access to esbg_exceptions_cache, a list of UPCs. insertAll skips rows that clash on the key
 * and keeps the stored ones; a count above 0 from getExceptionItemCountByUPC means the UPC is in
 * the cache.
 */
package com.taltelin.mobile.esbg.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.taltelin.mobile.esbg.model.SbgExceptionsItem

/**
 * [Dao] for the cache of UPCs that need an exception at checkout.
 */
@Dao
interface SbgExceptionsItemDAO {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(sbgExceptionsItems: List<SbgExceptionsItem>)

    @Query("DELETE FROM esbg_exceptions_cache")
    fun deleteAll()

    @Query("SELECT COUNT(esbg_exceptions_cache_upc) FROM esbg_exceptions_cache")
    fun getItemCount(): Int

    @Query("SELECT COUNT(esbg_exceptions_cache_upc) FROM esbg_exceptions_cache WHERE esbg_exceptions_cache_upc = :upc")
    fun getExceptionItemCountByUPC(upc: String): Int
}
