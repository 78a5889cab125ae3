/*
 * Wraps a bag-item data access object so callers can work with shopping bag rows either as
 * LiveData streams or through suspend functions. Most suspend calls move to the IO dispatcher
 * before touching the DAO, so they can be called from the main thread. The restricted, weighted
 * and unweighed checks call the DAO directly on the caller's context instead. List queries that
 * can come back null are turned into empty lists.
 */
package com.taltelin.mobile.esbg.repository

import androidx.lifecycle.LiveData
import com.taltelin.mobile.esbg.model.SbgBagItem
import com.taltelin.mobile.esbg.model.SbgItemPriceStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingBagRepository @Inject constructor(
    private val bagItemDAO: SbgBagItemDAO) {

    /**
     * The getter asks the DAO each time the property is read; nothing is cached in this class.
     */
    val allLiveBagItems: LiveData<List<SbgBagItem>>
        get() = bagItemDAO.getAllLiveBagItems()

    suspend fun insert(bagItem: SbgBagItem) {
        withContext(Dispatchers.IO) {
            bagItemDAO.insert(bagItem)
        }
    }

    suspend fun insertAll(bagItems: List<SbgBagItem>) {
        withContext(Dispatchers.IO) {
            bagItemDAO.insertAll(bagItems)
        }
    }

    suspend fun update(bagItem: SbgBagItem){
        withContext(Dispatchers.IO) {
            bagItemDAO.updateBagItem(bagItem)
        }
    }

    suspend fun getBagItemByID(upc: String): SbgBagItem = withContext(Dispatchers.IO) {
        return@withContext bagItemDAO.getBagItemByID(upc)
    }

    suspend fun delete(upc: String): Unit = withContext(Dispatchers.IO) {
        bagItemDAO.delete(upc)
    }

    suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
        bagItemDAO.deleteAll()
    }

    suspend fun getAllItems() = withContext(Dispatchers.IO) {
        return@withContext bagItemDAO.getAllBagItems()
    }

    fun getBagItemsLiveCount() = bagItemDAO.getBagItemLiveCount()

    /**
     * The property getter for allLiveBagItems already compiles to getAllLiveBagItems on the JVM,
     * so without this rename the two signatures would clash.
     */
    @JvmName("liveBagItems")
    fun getAllLiveBagItems() = allLiveBagItems

    suspend fun getBagItemsCount() = withContext(Dispatchers.IO) {
        return@withContext bagItemDAO.getBagItemCount()
    }

    suspend fun getQuantityRestrictionItems() = withContext(Dispatchers.IO) {
        // A null result from the DAO becomes an empty list, so callers need no null check.
        return@withContext bagItemDAO.getQuantityRestrictedItems() ?: emptyList()
    }

    suspend fun getBagItemsByPriceStatus(status: SbgItemPriceStatus): List<SbgBagItem> = withContext(Dispatchers.IO) {
        return@withContext bagItemDAO.getBagItemsByPriceStatus(status) ?: emptyList()
    }

    suspend fun updateBagItemsPriceStatus(upcs: List<String>, status: SbgItemPriceStatus): Unit = withContext(Dispatchers.IO) {
        bagItemDAO.updateProcessingStatus(upcs, status)
    }

    /**
     * Unlike the other suspend queries, this one and the next two skip withContext and run on
     * whatever dispatcher the caller uses.
     */
    suspend fun doesBagHaveRestrictedItems() = bagItemDAO.getBagItemsWithRestrictedItems()

    suspend fun doesBagHaveWeightedItems() = bagItemDAO.getBagItemsWithWeightItems()

    suspend fun getUnweighedBagItems() = bagItemDAO.getUnWeighedBagItems()

    suspend fun setBagItemWithQuantityRestrictions(upcs: List<String>): Unit = withContext(Dispatchers.IO) {
        bagItemDAO.setBagItemsQuantityRestrictions(upcs)
    }
}
