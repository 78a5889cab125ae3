/*
 * Holds the parameters of one search request as a Parcelable value, so it can be passed between
 * Android components; every field has a default, so a no-argument instance is valid, and most
 * fields are vars that callers can change on the same instance.
 */
package com.taltelin.mobile.home.search.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.SortItem
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DeepSearchRequest @JvmOverloads constructor(
    var searchTerm: String = "",
    var startingIndex: Int = 0,
    var searchType: Int = 1,
    val searchSource: String? = null,
    var activeFilter: String? = null,
    var sortTypeQuery: String? = null,
    var taxNumber: String? = null,
    var sortItem: SortItem? = null,
    var finalFilterHierarchy: List<ItemHierarchy>? = null,
    var searchFilter: SearchFilter? = null,
    val eventSource: String? = "",
    var divisionNumber: String = "",
    var storeNumber: String = "",
    var bannerKey: String = "",
    val fulfillment: String? = null,
    val eSpotParameters: Map<String, String> = emptyMap(),
    val resultsCount: Int = 50,
    val broaderCategorySearchStatus: String? = null,
    val isCuratedSearch: Boolean = false,
    val monet: Boolean? = null,
    val isCuratedSearchFromHome: Boolean = false
) : Parcelable
