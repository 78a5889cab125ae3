/*
 * Carries a deep search request together with its sort and filter data as one value.
 */
package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.home.search.filter.model.SortAndFilterData

data class SortAndFilterIntentData(
    val deepSearchRequest: DeepSearchRequest,
    val sortAndFilterData: SortAndFilterData
)
