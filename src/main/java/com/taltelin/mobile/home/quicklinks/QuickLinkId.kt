package com.taltelin.mobile.home.quicklinks

/***
 * Defines the possible Quick links we can display.
 */
enum class QuickLinkId {
    /**
     * The fragment's when over these ids has no else branch, so adding a value requires a new
     * navigation case there.
     */
    TALTELIN_PAY,
    PAST_PURCHASES,
    FUEL_REWARDS
}
