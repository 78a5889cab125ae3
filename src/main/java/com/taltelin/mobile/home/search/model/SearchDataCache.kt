/*
 * Holds the current search state: the deep search request, category search espot parameters, and
 * the chosen category and store.
 */
package com.taltelin.mobile.home.search.model

data class SearchDataCache(
    /**
     * Deep Search
     */
    var deepSearchRequest: DeepSearchRequest? = null,

    /**
     * Category Search
     */
    var espotParameters: Map<String, String> = mapOf(),

    /**
     * Shop by Category and Store Information
     */
    var categoryId: String? = null,
    var divNumber: String? = null,
    var storeNumber: String? = null,
    var categoryName: String? = null
) {
    val searchTerm: String get() = deepSearchRequest?.searchTerm.orEmpty()
    /**
     * Reads give null and writes are dropped while no deep search request is set.
     */
    var activeFilter: String?
        get() = deepSearchRequest?.activeFilter
        set(value) {
            deepSearchRequest?.activeFilter = value
        }

    /**
     * categoryId and categoryName are left as they are.
     */
    fun clear() {
        deepSearchRequest = null
        espotParameters = mapOf()
        divNumber = null
        storeNumber = null
    }
}
