/*
 * Holds a filter section's title and the names of its applied filters.
 */
package com.taltelin.mobile.search.filter.adapters

data class FilterHeaderData(
    var headerTitle: String = "",
    var appliedFilters: List<String> = emptyList()
)
