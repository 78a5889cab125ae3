/*
 * Makes a navigation item visible only while none of the listed feature toggles is enabled,
 * checked on every read of visible.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

/**
 * Shows an [NavItem] when none of the given feature toggles are enabled.
 */
public class InverseFeatureToggleVisibilityPolicy @Inject public constructor(
    private val configuration: ConfigurationComponent,
    private vararg val disabledFeatures: FeatureSet.FeatureToggle
) : VisibilityPolicy {

    /**
     * A seed of true makes an empty toggle list visible. Evaluation stops querying once one toggle
     * is enabled, e.g. [X on, Y] gives false.
     */
    override val visible: Boolean
        get() = disabledFeatures.fold(true) { acc: Boolean, feature: FeatureSet.FeatureToggle ->
            acc && !configuration.isFeatureToggleEnabled(feature)
        }
}
