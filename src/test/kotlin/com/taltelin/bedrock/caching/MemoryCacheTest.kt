/*
 * Checks MemoryCache's two policies together: an item limit of 2 that evicts the least recently
 * used entry, and a one-second lifetime after which entries are gone. Short sleeps keep use times
 * apart, so the order of use is unambiguous.
 */
package com.taltelin.bedrock.caching

import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Test

class MemoryCacheTest {

    @Test
    fun keepsExpiresAndEvictsByItsPolicies() {
        val cache = MemoryCache(
            mapOf("a" to 1),
            MemoryCache.ItemCountPolicy(2),
            MemoryCache.ItemLifetimePolicy(1.seconds)
        )
        Thread.sleep(10)
        cache.set("b", 2)
        Thread.sleep(10)
        // The unknown key "x" is left out of the result rather than mapped to null.
        assertEquals(mapOf("a" to 1, "b" to 2), cache.get(listOf("a", "b", "x")))

        // "a" was used after "b", so "b" is the least recently used when "c" comes in.
        Thread.sleep(10)
        assertEquals(mapOf("a" to 1), cache.get(listOf("a")))
        Thread.sleep(10)
        cache.set("c", 3)
        assertEquals(mapOf("a" to 1, "c" to 3), cache.get(listOf("a", "b", "c")))

        Thread.sleep(1200)
        assertEquals(emptyMap<String, Int>(), cache.get(listOf("a", "c")))
    }
}
