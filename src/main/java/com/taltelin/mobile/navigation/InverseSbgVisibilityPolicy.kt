package com.taltelin.mobile.navigation

import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

/**
 * Defines the logic to show a [NavItem] when SBG is not available.
 */
public class InverseSbgVisibilityPolicy @Inject public constructor(
    private val inStoreSwitcher: InStoreSwitcher
) : VisibilityPolicy {

    /**
     * Checked on every read, so the result follows the current store rather than the store at
     * construction.
     */
    override val visible: Boolean
        get() = !inStoreSwitcher.isSBGAvailableAtCurrentStore()
}
