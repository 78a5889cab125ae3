package com.taltelin.bedrock.caching

import kotlin.time.Duration

/**
 * The kinds of [Cache.Policy] a cache can be given.
 */
object Policy {
    /**
     * Keeps at most [maxItemCount] entries; [noMaxItemCount] sets no limit.
     */
    interface ItemCount : Cache.Policy {
        val maxItemCount: Int

        companion object {
            const val noMaxItemCount = -1
        }
    }

    /**
     * Keeps an entry for at most [maxItemLifetime] since it was last used.
     */
    interface ItemLifetime : Cache.Policy {
        val maxItemLifetime: Duration
    }
}
