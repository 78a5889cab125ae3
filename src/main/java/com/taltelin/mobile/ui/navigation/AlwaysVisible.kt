package com.taltelin.mobile.ui.navigation

/**
 * Visibility Policy that is always visible.
 *
 * @see [Operation]
 * @see [NeverVisible]
 */
object AlwaysVisible : VisibilityPolicy {
    /**
     * Fixed true; acts as the neutral element under AND.
     */
    override val visible = true
}
