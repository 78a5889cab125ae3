/*
 * Checks getRelevantFilters and paging on results whose facets hold a Dairy department, with a
 * Milk commodity and an Oat Milk sub-commodity beneath it, and a Bakery department with no tiers.
 */
package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.commons.service.Commodity
import com.taltelin.mobile.commons.service.Department
import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.commons.service.SubCommodity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The filters a page of search results offers, from the departments the search found. */
class ProductSearchResultDataTest {

    /**
     * Three tiers: department 01 holds commodity 0101, which holds sub-commodity 010101.
     */
    private val dairy = Department(
        "01", "Dairy", 4,
        listOf(Commodity("0101", "Milk", 3, listOf(SubCommodity("010101", "Oat Milk", 1))))
    )
    private val bakery = Department("02", "Bakery", 2)
    private val results = ProductSearchResultData(
        searchTerm = "milk",
        metadata = ProductJsonWrapper.MetaData(
            totalCount = 6,
            facets = ProductJsonWrapper.Facets(departments = listOf(dairy, bakery))
        )
    )

    @Test
    fun withoutCategoryEveryDepartmentIsOffered() {
        assertEquals(listOf(dairy, bakery), results.getRelevantFilters().departments)
    }

    @Test
    fun aCategoryNarrowsTheDepartmentsToItsOwnTier() {
        // A code returns the entries of its own tier as departments: 0101 gives Milk, 010101 gives
        // Oat Milk, and an unknown code gives none.
        assertEquals(listOf("Milk"), results.getRelevantFilters("0101").departments.map { it.name })
        assertEquals(listOf("Oat Milk"), results.getRelevantFilters("010101").departments.map { it.name })
        assertTrue(results.getRelevantFilters("99").departments.isEmpty())
    }

    @Test
    fun resultsWithoutFacetsOfferNoFilters() {
        // Without metadata, even a known department code finds no filters.
        assertTrue(ProductSearchResultData(searchTerm = "milk").getRelevantFilters("01").departments.isEmpty())
    }

    @Test
    fun pagingStopsOnlyAtTheEndMark() {
        assertTrue(results.canFetchNextSetOfProducts())
        // -1 in startingIndexForNextBatch is the end mark; the data's default still allows another
        // fetch.
        assertFalse(results.copy(startingIndexForNextBatch = -1).canFetchNextSetOfProducts())
    }
}
