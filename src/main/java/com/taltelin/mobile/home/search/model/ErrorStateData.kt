package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.commons.data.model.SearchErrorData

/**
 * Data class that holds error state view data.
 */
data class ErrorStateData(
    val searchTerm: String = "",
    val searchType: Int = 1,
    val searchErrorData: SearchErrorData? = null
)
