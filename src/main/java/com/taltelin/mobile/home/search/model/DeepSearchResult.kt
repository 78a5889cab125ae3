package com.taltelin.mobile.home.search.model

import android.os.Parcelable
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.espot.model.Espot
import kotlinx.android.parcel.Parcelize

/**
 * Holds data about an ongoing deep search request that's succeeded.
 *
 * @param request the ongoing deep search request.
 * @param results the results from this DeepSearch request, could be null.
 * @param eSpots list of espot data associated with the search.
 */
@Parcelize
data class DeepSearchResult(
    val request: DeepSearchRequest,
    val results: EnrichedProductResults?,
    val eSpots: List<Espot> = listOf()
) : Parcelable
