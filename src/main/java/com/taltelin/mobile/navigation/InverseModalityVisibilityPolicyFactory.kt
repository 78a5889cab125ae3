/*
 * Builds InverseModalityVisibilityPolicy instances around the injected LAFSelectors, which each
 * new policy shares.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject

/**
 * Factory to create a [InverseModalityVisibilityPolicy].
 */
public class InverseModalityVisibilityPolicyFactory @Inject public constructor(
    private val lafSelectors: LAFSelectors
) {
    /**
     * Each call returns a new policy instance.
     */
    public fun get(): InverseModalityVisibilityPolicy {
        return InverseModalityVisibilityPolicy(lafSelectors)
    }
}
