/*
 * Keeps key-value pairs in a mutable map and stamps each entry with a monotonic time mark when it
 * is stored or read. Every policy is enforced after each set and before each get, so a lookup
 * never returns an entry that a policy would evict. ItemCountPolicy keeps only the most recently
 * touched entries, and ItemLifetimePolicy drops entries that have been idle longer than a limit.
 * Both policies act only when the provider is a MemoryCache.
 */
package com.taltelin.bedrock.caching

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

@Suppress("TooManyFunctions")
class MemoryCache<K, V : Any>(
    initialData: Map<K, V> = emptyMap(),
    vararg policies: Cache.Policy
) : Cache<K, V> {
    internal val clock: TimeSource
        get() = TimeSource.Monotonic
    internal val cachedItems =
        initialData.map { it.key to CacheItem(it.key, it.value, clock.markNow()) }.toMap().toMutableMap()

    override val policies = policies.toMutableList()

    class CacheItem<K, V>(
        val key: K,
        val value: V,
        var markLastAccess: TimeMark
    )

    /**
     * Reading an entry refreshes its time mark, so eviction measures idle time since the last
     * access rather than since insertion.
     */
    private fun getCachedItem(key: K): Pair<K, V>? = cachedItems[key]?.run {
        markLastAccess = clock.markNow()
        key to value
    }

    override fun get(keys: List<K>): Map<K, V> {
        for (policy in policies) {
            policy.enforce(this)
        }

        return keys.mapNotNull { getCachedItem(it) }.toMap()
    }

    override fun set(key: K, value: V) {
        cachedItems[key] = CacheItem(key, value, clock.markNow())
        for (policy in policies) {
            policy.enforce(this)
        }
    }

    class ItemCountPolicy(override val maxItemCount: Int) : Policy.ItemCount {
        override fun <K : Any, V : Any> enforce(provider: Provider<K, V>) {
            if (maxItemCount != Policy.ItemCount.noMaxItemCount) {
                (provider as? MemoryCache<K, V>)?.cachedItems?.let { cachedItems ->
                    if (cachedItems.size > maxItemCount) {
                        // Sorting by elapsed time puts the freshest entries first. With a limit of
                        // 2 and entries idle for 1s, 5s and 3s, the sort gives 1s, 3s, 5s, and the
                        // 5s entry is removed.
                        cachedItems.values
                            .sortedBy { it.markLastAccess.elapsedNow() }
                            .drop(maxItemCount)
                            .map { it.key }
                            .let { cachedItems.keys.removeAll(it) }
                    }
                }
            }
        }
    }

    class ItemLifetimePolicy(
        override val maxItemLifetime: Duration
    ) : Policy.ItemLifetime {
        override fun <K : Any, V : Any> enforce(provider: Provider<K, V>) {
            // Setting the lifetime to Duration.INFINITE turns this policy off.
            if (maxItemLifetime != Duration.INFINITE) {
                (provider as? MemoryCache<K, V>)?.cachedItems?.let { cachedItems ->
                    cachedItems.filter { it.value.markLastAccess.elapsedNow() > maxItemLifetime }
                        .also { cachedItems.keys.removeAll(it.keys) }
                }
            }
        }
    }
}
