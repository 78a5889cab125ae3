package com.taltelin.mobile.ui.navigation

import javax.inject.Inject

/**
 * Looks the app's navigation destinations up by id.
 */
class Navigation @Inject constructor(
    private val items: Set<@JvmSuppressWildcards NavItem>
) {
    /**
     * The destination with this id, or null when none is bound.
     */
    fun itemById(id: String): NavItem? = items.firstOrNull { it.id == id }
}
