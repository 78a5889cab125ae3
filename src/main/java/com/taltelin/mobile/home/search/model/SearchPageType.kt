package com.taltelin.mobile.home.search.model

/**
 * Types of search
 */
enum class SearchPageType {
    /**
     * Common search type for other search type to handle event like search suggestions
     * This type don't have product list page
     */
    DEEP_SEARCH,

    /**
     * Category page search type , used for category page search
     */
    CATEGORY_SEARCH,

    /**
     * eSpot Light search type
     */
    ESPOT_SEARCH;
}
