package com.taltelin.mobile.search.category.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.cache.ServiceCacheValidation
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.search.category.model.SearchCategories
import javax.inject.Inject

/**
 * Class implementation to manage the categories cache
 */
class SearchCategoryCacheManager @Inject constructor(val taltelinContext: TaltelinContext) {

    companion object {
        const val PREFERENCE_SEARCH_CATEGORY = "SearchCategoryFeatureResponse"
        private const val PREFERENCE_SEARCH_CATEGORY_TS = "SearchCategoryFeatureTimestamp"
    }

    private val preferenceManager: TaltelinPreferencesManager = taltelinContext.preferencesManager

    /**
     * Function to check if the cache for the store is valid
     *
     * @param divisionStoreNumber store number to check and see if there is cache
     */
    fun isCacheValid(
        divisionStoreNumber: String
    ): Boolean = getCategoriesTimeStampFor(divisionStoreNumber).let { timeStamp ->
        val categories = getCategoriesForStore(divisionStoreNumber)
        // An expired timestamp wins even when categories are stored; a store with no timestamp
        // reads as 0L and is passed to the one-day check like any other value.
        if (ServiceCacheValidation.isOneDayCacheInvalid(timeStamp)) {
            false
        } else if (categories.allCategories.isNotEmpty() || timeStamp != 0L) {
            true
        } else {
            false
        }
    }

    /**
     * Function to clear expired cache based on cache expiration date
     */
    fun clearExpiredCache() {
        // Only stores that have a timestamp entry are checked; a store with categories but no
        // timestamp is kept in the category map.
        val tsMap: HashMap<String, Long> = fetchCacheMapForGivenKey(HashMap(),
            PREFERENCE_SEARCH_CATEGORY_TS)

        val cacheMap: HashMap<String, SearchCategories> =
            fetchCacheMapForGivenKey(HashMap(), PREFERENCE_SEARCH_CATEGORY)

        // creating list of entries to delete after iterating through ts (we cannot modify
        // the map while looping through it)
        val entriesToDelete = ArrayList<String>()

        // going through timestamps and collecting the stores whose cache is no longer valid
        for (key in tsMap.keys) {
            // Each call re-reads and re-parses both preference maps, so this loop parses both maps
            // again for every store in tsMap.
            if (!isCacheValid(key)) {
                entriesToDelete.add(key)
            }
        }

        // looping over those entries to remove and removing them from map
        for (key in entriesToDelete) {
            tsMap.remove(key)
            cacheMap.remove(key)
        }
        //Writing back the updated maps to the preferences
        preferenceManager.setString(PREFERENCE_SEARCH_CATEGORY, Gson().toJson(cacheMap))
        // Both maps are written back even when nothing was removed.
        preferenceManager.setString(PREFERENCE_SEARCH_CATEGORY_TS, Gson().toJson(tsMap))
    }

    /**
     * This function reads the map stored under the given preference key. If the stored value is
     * null or empty, it returns the given default value. Otherwise, returns actual map
     */
    private inline fun <reified T> fetchCacheMapForGivenKey(
        defaultObjectValue: T,
        preferenceKey: String
    ): T {
        // The reified T lets the TypeToken keep the full generic map type, so Gson rebuilds String
        // keys with Long or SearchCategories values rather than untyped maps.
        val type = object : TypeToken<T>() {}.type
        val map: T
        var responseJson = preferenceManager.getString(preferenceKey)
        // A null or empty string falls back to the caller's default, so readers get an empty map
        // before anything has been saved.
        return if (responseJson?.isNotEmpty() == true) {
            responseJson.let {
                map = Gson().fromJson<T>(it, type)
            }
            map as T
        } else {
            defaultObjectValue
        }
    }

    /**
     * Function to get time stamp of the cache for the provided store number
     *
     * @param divisionStoreNumber store number to get category time stamp
     * @return returns the timestamp
     */
    private fun getCategoriesTimeStampFor(
        divisionStoreNumber: String
    ) = fetchCacheMapForGivenKey(HashMap<String, Long>(),
        PREFERENCE_SEARCH_CATEGORY_TS)[divisionStoreNumber] ?: 0L

    /**
     * Function to get the categories for the provided store number
     *
     * @param divisionStoreNumber store number to get categories for
     * @return returns an object for search results type [SearchCategories]
     */
    fun getCategoriesForStore(divisionStoreNumber: String) =
        fetchCacheMapForGivenKey(HashMap<String, SearchCategories>(),
            PREFERENCE_SEARCH_CATEGORY)[divisionStoreNumber] ?: SearchCategories(ArrayList(),
            ArrayList())

    /**
     * Function to save the categories in cache for the given store
     *
     * @param divisionStoreNumber store number to be used in cache
     * @param searchCategories [SearchCategories] model to be used in cache
     */
    fun setCategoriesForStore(
        divisionStoreNumber: String,
        searchCategories: SearchCategories
    ) {
        // Read, modify, write: the whole map is re-serialized on every save, so other stores'
        // entries are preserved.
        val cacheMap = fetchCacheMapForGivenKey(HashMap<String, SearchCategories>(),
            PREFERENCE_SEARCH_CATEGORY)
        cacheMap[divisionStoreNumber] = searchCategories
        val json = Gson().toJson(cacheMap)
        preferenceManager.setString(PREFERENCE_SEARCH_CATEGORY, json)
    }

    /**
     * Function to save the time stamp of when the cache created or updated
     *
     * @param divisionStoreNumber store number to be used to set time stamp
     */
    fun setTimeStamp(divisionStoreNumber: String) {
        val cacheMap = fetchCacheMapForGivenKey(HashMap<String, Long>(),
            PREFERENCE_SEARCH_CATEGORY_TS)
        // The timestamp is stored separately from the categories, so validity depends on callers
        // also calling this after setCategoriesForStore.
        cacheMap[divisionStoreNumber] = System.currentTimeMillis()
        val json = Gson().toJson(cacheMap)
        preferenceManager.setString(PREFERENCE_SEARCH_CATEGORY_TS, json)
    }

    /**
     * Remove all shared preference values
     */
    fun clearCache() {
        // Both keys are removed together so no timestamp outlives its categories.
        preferenceManager.remove(PREFERENCE_SEARCH_CATEGORY)
        preferenceManager.remove(PREFERENCE_SEARCH_CATEGORY_TS)
    }
}
