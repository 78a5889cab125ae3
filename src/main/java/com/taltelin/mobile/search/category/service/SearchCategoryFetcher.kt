/*
 * Starts an asynchronous category download for a division-store pair and stores the result in the
 * shared cache manager. fetchSearchCategories checks the cache for that key, stamps it and then
 * enqueues the request; the callback later writes a successful body under the same key or clears
 * the cache on failure.
 */
package com.taltelin.mobile.search.category.service

import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.search.category.model.SearchCategories
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrieves and caches search categories from the API.
 */
class SearchCategoryFetcher @Inject constructor(
    private val searchCategoriesApi: SearchCategoriesApi,
    private val searchCategoryCacheManager: SearchCategoryCacheManager
) {

    fun fetchSearchCategories(
        storeNumber: String?,
        divisionNumber: String?,
        banner: String?
    ) {
        // Any null or blank argument skips the fetch entirely, leaving the cache untouched.
        if (storeNumber.isNullOrBlank() || divisionNumber.isNullOrBlank() || banner.isNullOrBlank()) {
            return
        }

        // The cache key is a plain concatenation with no separator, so division "12" and store
        // "345" give "12345".
        val divisionStoreNumber = "$divisionNumber$storeNumber"

        //only fetch the categories if the cache for this division's store is not valid
        if (!searchCategoryCacheManager.isCacheValid(divisionStoreNumber)) {
            // set timestamp to prevent redundant calls when consuming this api.
            searchCategoryCacheManager.setTimeStamp(divisionStoreNumber)
            searchCategoriesApi.fetchSearchCategories(
                divisionNumber = divisionNumber,
                storeNumber = storeNumber,
                banner = banner
            ).enqueue(handleSearchCategoryCallback(divisionStoreNumber))
        }
    }

    private fun handleSearchCategoryCallback(divisionStoreNumber: String) : Callback<SearchCategories> {
        return object : Callback<SearchCategories> {
            override fun onResponse(
                call: Call<SearchCategories>?,
                response: Response<SearchCategories>?
            ) {
                if (response == null) {
                    return
                }

                // cache results
                val body = response.body()

                // An unsuccessful status or a null body leaves the cache as it was, including the
                // timestamp set before the call.
                if (response.isSuccessful && body != null) {
                    searchCategoryCacheManager.setCategoriesForStore(divisionStoreNumber, body)
                }
            }

            /**
             * Calls clearCache without a key, unlike the per-key writes used on success.
             */
            override fun onFailure(call: Call<SearchCategories>, t: Throwable) {
                // clear cache
                searchCategoryCacheManager.clearCache()
            }
        }
    }
}
