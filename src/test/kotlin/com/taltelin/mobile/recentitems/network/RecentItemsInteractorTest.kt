/*
 * Drives RecentItemsInteractor with NoItems, a RecentItemsApi defined here that returns empty
 * pages, can throw IOException once, and records each page number it is asked for. The single test
 * checks that a failure leaves the page unchanged, a success moves to the next page, an empty
 * result clears shouldFetchFromEndpoint, and reset sets that flag again and starts over at page 1.
 */
package com.taltelin.mobile.recentitems.network

import com.taltelin.mobile.recentitems.model.RecentItemsDTO
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RecentItemsInteractorTest {

    /** A recent-items service with no items, failing once when asked to; the pages asked for are kept. */
    private class NoItems(var failNext: Boolean = false) : RecentItemsApi {
        val asked = mutableListOf<Int>()

        override suspend fun getRecentItems(pageNo: Int, pageSize: Int): RecentItemsDTO {
            asked.add(pageNo)
            // The flag is cleared before throwing, so only one call fails.
            if (failNext) {
                failNext = false
                throw IOException("offline")
            }
            return RecentItemsDTO(emptyList(), pageNo, pageSize)
        }
    }

    @Test
    fun advancesAPageOnlyOnSuccessAndStartsOverOnReset() = runBlocking {
        val api = NoItems(failNext = true)
        val interactor = RecentItemsInteractor(api)

        // The failure comes back as a failed Result, not as a thrown exception.
        assertTrue(interactor.getRecentItems(pageSize = 20).isFailure)
        assertTrue(interactor.getRecentItems(pageSize = 20).getOrThrow().isEmpty())
        assertFalse(interactor.shouldFetchFromEndpoint)
        interactor.getRecentItems(pageSize = 20)
        // The trace is page 1, which failed, then page 1 again, which succeeded, then page 2; the
        // failure did not advance the page.
        assertEquals(listOf(1, 1, 2), api.asked)

        interactor.reset()
        assertTrue(interactor.shouldFetchFromEndpoint)
        interactor.getRecentItems(pageSize = 20)
        // After reset, the next request asks for page 1 again.
        assertEquals(1, api.asked.last())
    }
}
