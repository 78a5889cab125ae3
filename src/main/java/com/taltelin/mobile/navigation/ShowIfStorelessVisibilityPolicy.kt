package com.taltelin.mobile.navigation

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

/**
 * Shows navigation items only while store based features are hidden
 *
 * @param lafSelectors tells whether store based features are hidden
 */
class ShowIfStorelessVisibilityPolicy @Inject constructor(
    private val lafSelectors: LAFSelectors
) : VisibilityPolicy {

    /**
     * Visibility follows the store-based flag directly, so this item appears only when those
     * features are hidden.
     */
    override val visible: Boolean get() = lafSelectors.hideStoreBasedFeatures()
}
