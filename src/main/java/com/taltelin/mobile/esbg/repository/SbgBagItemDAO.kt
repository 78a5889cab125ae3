/*
 * Room queries over esbg_bag_items, one row per bag line keyed by its unique UPC. Reads that list
 * lines return the newest first by time added; counts sum quantities rather than rows; the suspend
 * checks turn a 1 or 0 select into true or false.
 */
package com.taltelin.mobile.esbg.repository

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltelin.mobile.esbg.model.SbgBagItem
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus

/**
 * [Dao] for the items in the scan-bag-go bag.
 */
@Dao
interface SbgBagItemDAO {

    /**
     * A row clashing on the table's key is replaced whole, so inserting a line again overwrites
     * its stored values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bagItem: SbgBagItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(bagItems: List<SbgBagItem>)

    @Update
    fun updateBagItem(item: SbgBagItem)

    @Query("DELETE FROM esbg_bag_items")
    fun deleteAll()

    @Query("DELETE FROM esbg_bag_items WHERE esbg_bag_item_unique_upc = :uniqueUpc")
    fun delete(uniqueUpc: String)

    /**
     * Newest line first; getAllLiveBagItems runs the same query and emits again whenever Room sees
     * the table change.
     */
    @Query("SELECT * FROM esbg_bag_items ORDER BY esbg_bag_item_time_added DESC")
    fun getAllBagItems(): List<SbgBagItem>

    @Query("SELECT * FROM esbg_bag_items ORDER BY esbg_bag_item_time_added DESC")
    fun getAllLiveBagItems(): LiveData<List<SbgBagItem>>

    @Query("SELECT * FROM esbg_bag_items WHERE esbg_bag_item_unique_upc = :uniqueUpc LIMIT 1")
    fun getBagItemByID(uniqueUpc: String): SbgBagItem

    /**
     * The total units in the bag, not the number of rows; null for an empty bag.
     */
    @Query("SELECT SUM(esbg_bag_item_qty) FROM esbg_bag_items")
    fun getBagItemLiveCount(): LiveData<Int?>

    /**
     * SUM over no rows is NULL, hence the nullable result: an empty bag gives null, not 0, and
     * lines of quantity 2 and 3 give 5.
     */
    @Query("SELECT SUM(esbg_bag_item_qty) FROM esbg_bag_items")
    fun getBagItemCount(): Int?

    @Query("SELECT * FROM esbg_bag_items WHERE esbg_bag_item_price_status = :priceStatus")
    fun getBagItemsByPriceStatus(priceStatus: SbgItemPriceStatus): List<SbgBagItem>

    @Query("SELECT CASE WHEN EXISTS (SELECT 1 FROM esbg_bag_items WHERE esbg_bag_item_restricted = 1) THEN 1 ELSE 0 END")
    suspend fun getBagItemsWithRestrictedItems(): Boolean

    /**
     * True when any line must be weighed or already has been.
     */
    @Query("SELECT CASE WHEN EXISTS (SELECT 1 FROM esbg_bag_items WHERE esbg_bag_item_weight_required = 1 OR esbg_bag_item_weighed = 1) THEN 1 ELSE 0 END")
    suspend fun getBagItemsWithWeightItems(): Boolean

    /**
     * A line drops out of this list once its weighed column is saved as 1.
     */
    @Query("SELECT * FROM esbg_bag_items WHERE esbg_bag_item_weight_required = 1 AND esbg_bag_item_weighed = 0 ORDER BY esbg_bag_item_time_added DESC")
    suspend fun getUnWeighedBagItems(): List<SbgBagItem>

    @Query("SELECT * FROM esbg_bag_items WHERE esbg_bag_item_has_qty_restriction = 1")
    fun getQuantityRestrictedItems(): List<SbgBagItem>

    /**
     * Matches on esbg_bag_item_upc, not the unique UPC, so every line of a listed product changes;
     * an empty list changes nothing.
     */
    @Query("UPDATE esbg_bag_items SET esbg_bag_item_price_status = :priceStatus WHERE esbg_bag_item_upc in (:bagItemUpc)")
    fun updateProcessingStatus(bagItemUpc: List<String>, priceStatus: SbgItemPriceStatus)

    @Query("UPDATE esbg_bag_items SET esbg_bag_item_has_qty_restriction = 1 WHERE esbg_bag_item_upc in (:bagItemUpc)")
    fun setBagItemsQuantityRestrictions(bagItemUpc: List<String>)
}
