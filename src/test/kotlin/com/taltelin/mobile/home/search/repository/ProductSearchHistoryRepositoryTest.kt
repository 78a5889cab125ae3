/*
 * Checks ProductSearchHistoryRepository over the app's SharedPreferencesManager. Each test reads
 * back through a fresh repository instance, so what it sees must come from the stored preferences,
 * not from the object that wrote them.
 */
package com.taltelin.mobile.home.search.repository

import org.robolectric.RuntimeEnvironment
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductSearchHistoryRepositoryTest {

    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())

    @Test
    fun keepsTheFiveLatestDistinctSearchesAcrossInstances() {
        val repository = ProductSearchHistoryRepository(preferences)
        // Worked: seven searches go in and five are kept; milk and eggs, the two oldest, drop, and
        // the rest read newest first.
        listOf("milk", "eggs", "bread", "Milk", "apples", "coffee", "rice").forEach {
            repository.addPreviousSearch(it)
        }

        assertEquals(
            listOf("rice", "coffee", "apples", "Milk", "bread"),
            ProductSearchHistoryRepository(preferences).getAllPreviousSearches()
        )
    }

    @Test
    fun clearingForgetsTheStoredSearches() {
        val repository = ProductSearchHistoryRepository(preferences)
        repository.addPreviousSearch("milk")
        repository.clearPreviousSearches()

        // A new instance finds nothing after the clear, so the clear reached storage.
        assertEquals(emptyList<String>(), ProductSearchHistoryRepository(preferences).getAllPreviousSearches())
    }
}
