/*
 * Makes visible mirror InStoreSwitcher.isSBGAvailableAtCurrentStore(), re-evaluated on every read,
 * so it changes whenever that answer for the current store does.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

class SbgVisibilityPolicy @Inject constructor(
    private val inStoreSwitcher: InStoreSwitcher
) : VisibilityPolicy {
    override val visible: Boolean
        get() = inStoreSwitcher.isSBGAvailableAtCurrentStore()
}
