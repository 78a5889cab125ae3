/*
 * Pages through the recent-items endpoint one call at a time. Each call requests the stored next
 * page on the IO dispatcher, then advances the page from the response. It clears
 * shouldFetchFromEndpoint once an empty page arrives, and reset starts over from page 1.
 */
package com.taltelin.mobile.recentitems.network

import com.taltelin.mobile.commons.domains.EnrichedProduct
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interactor for recent items endpoint.
 */
internal class RecentItemsInteractor @Inject constructor(
    private val api: RecentItemsApi,
) {
    var shouldFetchFromEndpoint: Boolean = true
    private var nextPageNumber: Int = 1

    suspend fun getRecentItems(pageSize: Int): Result<List<EnrichedProduct>> {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                // A failed or throwing request comes back as a Result failure without touching
                // nextPageNumber or shouldFetchFromEndpoint, so a retry asks for the same page.
                api.getRecentItems(
                    pageNo = nextPageNumber,
                    pageSize = pageSize,
                )
            }.map { response ->
                nextPageNumber = response.pageNo + 1
                // The next page follows the page number the server reports, not the one requested:
                // a response saying pageNo 3 makes the next call ask for page 4. An empty item
                // list stops further fetching until reset.
                shouldFetchFromEndpoint = response.items.isNotEmpty()
                response.items
            }
        }
    }

    fun reset() {
        nextPageNumber = 1
        shouldFetchFromEndpoint = true
    }
}
