/*
 * Makes a navigation item visible only while every listed bootstrap feature is disabled,
 * re-reading the configuration on each access.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

/**
 * Shows an [NavItem] when none of the given bootstrap features are enabled.
 */
public class InverseBootstrapVisibilityPolicy @Inject public constructor(
    private val configuration: ConfigurationComponent,
    private vararg val disabledFeatures: BootstrapFeatureWrapper.BootstrapFeature
) : VisibilityPolicy {

    /**
     * The fold starts at true, so an empty list means visible. After the first enabled feature, &&
     * skips the remaining configuration queries: [A off, B on, C] gives false without checking C.
     */
    override val visible: Boolean
        get() = disabledFeatures.fold(true) { acc: Boolean, feature: BootstrapFeatureWrapper.BootstrapFeature ->
            acc && !configuration.isBootstrapFeatureEnabled(feature)
        }
}
