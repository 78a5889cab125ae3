package com.taltelin.mobile.ui.navigation

import android.os.Bundle

/**
 * A navigation destination of the app, bound into the set the menus are built from.
 *
 * @param [navigationItem] the id, visibility, launch and badge of this destination.
 */
open class NavItem(val navigationItem: NavigationItem) {

    val id: String
        get() = navigationItem.id

    /** Read from the visibility policy on every access. */
    val visible: Boolean
        get() = navigationItem.visibilityPolicy.visible

    val badgeStrategy: BadgeStrategy
        get() = navigationItem.badgeStrategy

    /**
     * Navigates to this destination through its launch strategy.
     */
    fun launch(bundle: Bundle? = null) = navigationItem.launchStrategy.launch(this, bundle)

    override fun toString() = "${this::class.simpleName}($id)"
}
