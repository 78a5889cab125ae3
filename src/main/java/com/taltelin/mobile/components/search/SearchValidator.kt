package com.taltelin.mobile.components.search

object SearchValidator {

    /**
     * Queries shorter than three characters after trimming are rejected.
     */
    private const val MIN_SEARCH_QUERY_LENGTH = 3

    /**
     * Is the search term valid
     * @param searchTerm
     */
    fun isValidSearchTerm(searchTerm: String): Boolean {
        // Whitespace is trimmed first, so "  ab " counts as length 2 and is invalid.
        return searchTerm.trim().length >= MIN_SEARCH_QUERY_LENGTH
    }
}
