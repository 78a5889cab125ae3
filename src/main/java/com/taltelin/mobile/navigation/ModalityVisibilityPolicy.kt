package com.taltelin.mobile.navigation

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

/**
 * Defines the logic to show a [NavItem] when the corresponding modality is available.
 */
public class ModalityVisibilityPolicy @Inject public constructor(
    private val lafSelectors: LAFSelectors
) : VisibilityPolicy {

    /**
     * Evaluated on each read, so the item appears or hides as cart availability changes.
     */
    override val visible: Boolean
        get() = lafSelectors.isCartEnabled()
}
