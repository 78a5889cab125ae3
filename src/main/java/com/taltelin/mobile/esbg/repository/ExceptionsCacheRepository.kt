/*
 * Keeps a local table of exception UPCs that is filled from a bundled file and then queried.
 * loadExceptionsCache checks the row count first. Only when it is zero does it read the list
 * through the injected use case, map each entry to an SbgExceptionsItem carrying just its upc, and
 * insert them in one batch. Every DAO call here runs inside withContext(Dispatchers.IO), so
 * callers do not switch threads themselves.
 */
package com.taltelin.mobile.esbg.repository

import com.taltelin.mobile.esbg.model.SbgExceptionsItem
import com.taltelin.mobile.esbg.model.SbgExceptionsUPCList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExceptionsCacheRepository @Inject constructor(
    private val exceptiopnsCacheDAO: SbgExceptionsItemDAO,
    private val loadExceptionsUseCase: LoadExceptionsCacheFromFileUseCase
) {

    /**
     * Loads the exceptions json file into the cache when the cache is empty.
     */
    suspend fun loadExceptionsCache() {
        val cachedItemList: MutableList<SbgExceptionsItem> = ArrayList<SbgExceptionsItem>()
        // Determine whether we've already loaded the cache or not
        if (getItemCount() == 0) {
            val loadedItemList: SbgExceptionsUPCList = loadExceptionsUseCase.invoke()
            loadedItemList.upcList.forEach {
                cachedItemList.add(
                    SbgExceptionsItem(
                        upc = it.upc
                    )
                )
            }
            // One batch insert after mapping, rather than a call per item.
            insert(cachedItemList)
        }
    }

    suspend fun insert(cachedItemList: List<SbgExceptionsItem>) =
        withContext(Dispatchers.IO) {
            exceptiopnsCacheDAO.insertAll(cachedItemList)
        }

    suspend fun getItemCount(): Int =
        withContext(Dispatchers.IO) {
            exceptiopnsCacheDAO.getItemCount()
        }

    suspend fun getCountByUpc(upc: String): Int =
        withContext(Dispatchers.IO) {
            // Returns the number of rows matching upc, so zero means the UPC is not cached.
            exceptiopnsCacheDAO.getExceptionItemCountByUPC(upc)
        }

    suspend fun deleteAll() =
        withContext(Dispatchers.IO) {
            exceptiopnsCacheDAO.deleteAll()
        }
}
