// Stand-in for com.taltelin.deeplink (the maker's deep-link library, which no registry here serves): a feature's registry of deep links.
package com.taltelin.deeplink

/** The deep links a feature handles, tried in order. */
open class BaseDeepLinkRegistry(val entries: List<DeepLinkEntry>) {

    /** The first entry [uri] matches, with its parameters, or null when none does. */
    fun match(uri: String): Pair<DeepLinkEntry, Map<String, String>>? =
        entries.firstNotNullOfOrNull { entry -> entry.parameters(uri)?.let { entry to it } }
}
