package com.taltelin.mobile.home.search.repository

/**
 * Interface to define the methods to fetch and add previous search items
 */
interface PreviousSearchesRepository {

    /**
     * Returns the most recent search first.
     */
    fun getAllPreviousSearches(): List<String>
    fun addPreviousSearch(searchText: String)
    /**
     * Removes the stored entry too, not just the in-memory list.
     */
    fun clearPreviousSearches()
}
