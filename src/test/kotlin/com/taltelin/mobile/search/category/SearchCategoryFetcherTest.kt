/*
 * Fetches a store's search categories through a Retrofit client aimed at the BackEndStandIn server
 * and checks what SearchCategoryFetcher leaves in SearchCategoryCacheManager. The server starts
 * before the test and stops after it. The test pumps the main looper until the cache holds
 * categories for the store, then compares their names, the primary ids and another store's empty
 * entry.
 */
package com.taltelin.mobile.search.category

import android.os.Looper
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.search.category.service.SearchCategoriesApi
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The departments of the shopper's store, fetched from the catalog and kept for that store. */
@RunWith(RobolectricTestRunner::class)
class SearchCategoryFetcherTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
    }

    @After
    fun stopBackEnd() = backEnd.stop()

    @Test
    fun theStoresDepartmentsAreTheCatalogsCategoriesKeptUnderItsDivisionAndStore() {
        val cache = SearchCategoryCacheManager(TaltelinContext(RuntimeEnvironment.getApplication()))
        val api = Retrofit.Builder().baseUrl(backEnd.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(SearchCategoriesApi::class.java)

        // The cache is read below under the division followed by the store number: "660" + "00123"
        // gives "66000123".
        SearchCategoryFetcher(api, cache).fetchSearchCategories("00123", "660", "frys")
        // Allows up to 3000 passes with a 10 ms sleep while the cache is empty, roughly 30 seconds
        // in all. The loop never breaks early, but once categories arrive each pass only idles the
        // looper.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cache.getCategoriesForStore("66000123").allCategories.isEmpty()) Thread.sleep(10)
        }

        val departments = cache.getCategoriesForStore("66000123")
        assertEquals(listOf("Dairy", "Bakery", "Produce", "Meat & Seafood", "Pantry", "Frozen", "Organic", "Deli"), departments.allCategories.map { it.name })
        assertEquals(listOf("02", "03", "06", "05", "01", "19", "18", "13"), departments.primaryCategories.map { it.id })
        // A neighbouring key gets nothing, so the categories are kept under that exact key only.
        assertEquals(0, cache.getCategoriesForStore("66000124").allCategories.size)
    }
}
