/*
 * Wraps SbgProductCacheItemDAO so each call runs on the IO dispatcher, and seeds the table from
 * LoadProductCacheFromFileUseCase. loadProductCache checks the row count first, so the bundled
 * file is read and inserted only while the table is empty; the other methods pass straight through
 * to the DAO.
 */
package com.taltelin.mobile.esbg.repository

import com.taltelin.mobile.esbg.model.SbgProductCacheItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductCacheRepository @Inject constructor(
    private val productCacheItemDAO: SbgProductCacheItemDAO,
    private val loadProductCacheUseCase: LoadProductCacheFromFileUseCase
) {

    /**
     * The database is populated from the bundled file when it is empty.  After the database has
     * been populated, this does nothing.
     */
    suspend fun loadProductCache() {
        // Any nonzero count skips seeding, even if an earlier load stored only some rows.
        if (getItemCount() != 0) return

        // A missing raw resource yields an empty list here, so the count can stay zero and a later
        // call reads the file again.
        val productCacheItems: List<SbgProductCacheItem> = loadProductCacheUseCase()
        insert(productCacheItems)
    }

    suspend fun insert(cachedItem: SbgProductCacheItem) {
        withContext(Dispatchers.IO) {
            productCacheItemDAO.insert(cachedItem)
        }
    }

    suspend fun insert(cachedItemList: List<SbgProductCacheItem>) {
        withContext(Dispatchers.IO) {
            productCacheItemDAO.insertAll(cachedItemList)
        }
    }

    suspend fun update(cachedItem: SbgProductCacheItem)  {
        withContext(Dispatchers.IO) {
            productCacheItemDAO.updateProductCacheItem(cachedItem)
        }
    }

    suspend fun getItemCount(): Int {
        return withContext(Dispatchers.IO) {
            productCacheItemDAO.getItemCount()
        }
    }

    /**
     * The result is nullable, so callers must handle a UPC that is not cached.
     */
    suspend fun getCachedItemByUPC(upc: String): SbgProductCacheItem? {
        return withContext(Dispatchers.IO) {
            productCacheItemDAO.getCachedItemByUPC(upc)
        }
    }

    suspend fun delete(cachedItem: SbgProductCacheItem) {
        withContext(Dispatchers.IO) {
            productCacheItemDAO.delete(cachedItem)
        }
    }

    suspend fun deleteAll()  {
        withContext(Dispatchers.IO) {
            productCacheItemDAO.deleteAll()
        }
    }
}
