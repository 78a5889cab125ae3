/*
 * Creates ModalityVisibilityPolicy instances that share the injected LAFSelectors.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject

/**
 * Factory to create a [ModalityVisibilityPolicy].
 */
public class ModalityVisibilityPolicyFactory @Inject public constructor(
    private val lafSelectors: LAFSelectors
) {
    /**
     * Returns a new policy on every call, with no caching.
     */
    public fun get(): ModalityVisibilityPolicy {
        return ModalityVisibilityPolicy(lafSelectors)
    }
}
