package com.taltelin.mobile.ui.navigation

import android.os.Bundle

/**
 * Represents a strategy for navigating based off of a [NavItem]
 */
interface LaunchStrategy {
    /**
     * The bundle defaults to null, meaning no extras to pass on.
     */
    fun launch(it: NavItem, bundle: Bundle? = null)
}
