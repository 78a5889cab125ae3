package com.taltelin.mobile.orderAhead.search

/**
 * Takes the text the shopper searches for from the order ahead search bar.
 */
interface SearchListener {
    /** Searches for [searchQuery]. */
    fun onSearch(searchQuery: String)
}
