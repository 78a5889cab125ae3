// Stand-in for com.taltelin.deeplink (the maker's deep-link library, which no registry here serves): what hands out a feature's registry.
package com.taltelin.deeplink

/** Hands out a feature's deep-link registry. */
interface DeepLinkRegistryProvider<T : BaseDeepLinkRegistry> {
    val deepLinkRegistry: T
}
