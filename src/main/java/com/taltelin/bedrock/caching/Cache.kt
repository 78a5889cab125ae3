package com.taltelin.bedrock.caching

/**
 * A keyed store of values that trims itself by its [policies].
 */
interface Cache<K, V : Any> : Provider<K, V> {
    val policies: List<Policy>

    /**
     * Returns the values held for the given keys; keys with no value are left out.
     */
    fun get(keys: List<K>): Map<K, V>

    fun set(key: K, value: V)

    /**
     * A rule that trims a cache's entries, enforced by the cache on its reads and writes.
     */
    interface Policy {
        fun <K : Any, V : Any> enforce(provider: Provider<K, V>)
    }
}
