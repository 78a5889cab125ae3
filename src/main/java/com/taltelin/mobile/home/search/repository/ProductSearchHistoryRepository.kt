package com.taltelin.mobile.home.search.repository

import com.taltelin.mobile.context.TaltelinPreferencesManager

import javax.inject.Inject

/**
 * A class that implements [PreviousSearchesRepository] to manage previous searches
 * local storage to [TaltelinPreferencesManager]
 */

class ProductSearchHistoryRepository @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : PreviousSearchesRepository {
    private var previousSearches: MutableList<String>

    init {
        // Loads storage once at construction; later adds work on this cached list.
        previousSearches = getAllPreviousSearches().toMutableList()
    }

    /**
     * Method to fetch all previous searches.
     *
     * @return list of previous searches
     */
    override fun getAllPreviousSearches(): List<String> {
        // Reading replaces the cache, so any unsaved in-memory state is discarded.
        previousSearches = mutableListOf()
        val previousSearchesString = preferencesManager.getString(PREF_SEARCHES, "")
        // Empty pieces are dropped, so a missing preference (default "") gives an empty list
        // instead of [""].
        previousSearches.addAll(
            previousSearchesString
                .split(DELIMITER)
                .filter { it.isNotEmpty() }
        )
        return previousSearches
    }

    /**
     * Method to add previous search item.
     *
     * @param searchText new item to add
     */
    override fun addPreviousSearch(searchText: String) {
        // Remove search text, if it already exists, move it to top
        previousSearches.removeIf { it.equals(searchText, ignoreCase = true) }
        // Entries are deduplicated ignoring case, but the newest casing is the one kept, e.g.
        // "Milk" then "milk" stores only "milk".
        previousSearches.add(0, searchText)

        // Keep the recent 5 only
        previousSearches = previousSearches.take(MAX_SEARCHES_TO_KEEP).toMutableList()

        // Entries are joined with "|", so a search that itself contains "|" comes back as several
        // entries when read.
        preferencesManager.setString(
            PREF_SEARCHES,
            previousSearches.joinToString(separator = DELIMITER)
        )
    }

    /**
     * Method to clear Previous Product Searches History.
     */
    override fun clearPreviousSearches() {
        previousSearches.clear()
        preferencesManager.remove(PREF_SEARCHES)
    }

    internal companion object {
        /**
         * Only this many entries are kept; the oldest is dropped from the end.
         */
        private const val MAX_SEARCHES_TO_KEEP = 5
        const val PREF_SEARCHES = "previous_searches"
        private const val DELIMITER = "|"
    }
}
