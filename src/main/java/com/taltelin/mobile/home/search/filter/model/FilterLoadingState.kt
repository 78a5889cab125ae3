package com.taltelin.mobile.home.search.filter.model

/**
 * Represents the type of loading state the filter drawer
 * might be going through either whilst initially loading, or
 * whilst resetting or updating filters.
 *
 */
enum class FilterLoadingState {
    /**
     * NONE means no load, update or reset is in progress.
     */
    LOADING, UPDATING, RESETTING, NONE
}
