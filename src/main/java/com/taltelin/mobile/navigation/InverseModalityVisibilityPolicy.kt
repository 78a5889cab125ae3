package com.taltelin.mobile.navigation

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

/**
 * Defines the logic to show a [NavItem] when the corresponding modality is unavailable.
 */
public class InverseModalityVisibilityPolicy @Inject public constructor(
    private val lafSelectors: LAFSelectors
) : VisibilityPolicy {

    /**
     * Exact opposite of ModalityVisibilityPolicy, so a pair of items using both never shows
     * together.
     */
    override val visible: Boolean
        get() = !lafSelectors.isCartEnabled()
}
