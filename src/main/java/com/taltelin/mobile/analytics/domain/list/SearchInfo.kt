package com.taltelin.mobile.analytics.domain.list

import android.os.Parcelable
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.SearchType
import kotlinx.parcelize.Parcelize

/**
 * The search a product was found by, carried to the product's screens so their add-to-cart and
 * add-to-list events can say so.
 *
 * @property productSearchId the search service's id of the search, if any
 * @property searchTerm what the shopper searched for
 * @property searchType how the search was made
 * @property filterDataResult the filters applied to the results, if any
 */
@Parcelize
data class SearchInfo(
    val productSearchId: String?,
    val searchTerm: String,
    val searchType: SearchType,
    val filterDataResult: FilterDataResult?
) : Parcelable {

    /** Built from a search result, whose id is the search service's (CFIC) search id. */
    constructor(
        searchType: SearchType,
        cficSearchId: String,
        searchTerm: String,
        filterData: FilterDataResult?
    ) : this(
        productSearchId = cficSearchId,
        searchTerm = searchTerm,
        searchType = searchType,
        filterDataResult = filterData
    )
}
