package com.taltelin.mobile.commons.service

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A message the search service sends with its results (e.g. "Showing results for ..."); of
 * several, the one with the lowest [priority] number is shown.
 */
@Parcelize
data class SearchResultsMessage(
    val message: String? = null,
    val priority: Int = 0
) : Parcelable
