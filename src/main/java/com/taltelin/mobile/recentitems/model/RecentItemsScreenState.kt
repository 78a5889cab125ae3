/*
 * An immutable snapshot of the recent-items screen: the list rows, an optional eSpot request, an
 * error, and the loading flags.
 */
package com.taltelin.mobile.recentitems.model

import com.taltelin.mobile.espot.model.ESpotRequest

data class RecentItemsScreenState(
    val loadingMore: Boolean = false,
    val refreshing: Boolean = false,
    val eSpotRequest: ESpotRequest? = null,
    val items: List<RecentItemsAdapterItem> = listOf(),
    val error: RecentItemsErrorMessage? = null
) {
    /**
     * True while either a load-more or a refresh is running.
     */
    val requestInProcess = loadingMore || refreshing
    companion object {
        val INITIAL = RecentItemsScreenState()
    }
}
