/*
 * Hides a navigation item whenever the store selectors say store-based features are hidden, and
 * checks again on every read of visible.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

class HideIfStorelessVisibilityPolicy @Inject constructor(private val lafSelectors: LAFSelectors) :
    VisibilityPolicy {
    override val visible: Boolean
        get() = !lafSelectors.hideStoreBasedFeatures()
}
