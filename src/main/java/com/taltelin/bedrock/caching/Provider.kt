package com.taltelin.bedrock.caching

/**
 * Anything that provides values of type V by keys of type K, such as a [Cache]; a [Cache.Policy]
 * is enforced on one.
 */
interface Provider<in K, out V : Any>
