package com.taltelin.mobile.ui.navigation

/**
 * A general interface that encapsulates boolean logic surrounding both operation and
 * data availability.
 *
 * These policies support controlled persistence of navigation items and supports easily composable
 * logic which can support complex cases, like a user that is required to see a navigation item
 * simply because the user has a deep link to the surrounding screen, or some scenario where a
 * navigation item is only available under a subset of conditions.
 *
 * @see [CompositeVisibilityPolicy]
 */
interface VisibilityPolicy {
    /**
     * Read on each access, so implementations may change value over time.
     */
    val visible: Boolean
}
