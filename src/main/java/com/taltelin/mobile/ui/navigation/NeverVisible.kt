package com.taltelin.mobile.ui.navigation

/**
 * Visibility policy that's never visible.
 *
 * @see [Operation]
 * @see [AlwaysVisible]
 */
object NeverVisible : VisibilityPolicy {
    /**
     * Fixed false; acts as the neutral element under OR.
     */
    override val visible = false
}
