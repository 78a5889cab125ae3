package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * Policy that determines visibility based on the validity of a bootstrap value.
 * Given a list of [features], will return [visible] as true and ONLY true if
 * [ConfigurationComponent.getBootstrapFeatureValue] returns a valid value for every
 * [BootstrapFeature] present in [features].
 *
 * @param configurationComponent gets bootstrap values
 * @param features vararg to list the bootstrap features to validate values of
 */
class BootstrapValueVisibilityPolicy @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private vararg val features: BootstrapFeature,
) : VisibilityPolicy {

    /**
     * With no features the result stays true, so the item is visible.
     */
    override val visible: Boolean
        get() {
            // Starts true so the loop computes an AND across all features.
            var result = true
            // Because of the short-circuit &&, once one value is null or blank the remaining
            // features are not looked up.
            features.forEach { result = result && {
                val value = configurationComponent.getBootstrapFeatureValue(it)
                // A blank value such as whitespace counts as missing, the same as null.
                value != null && value.isNotBlank()
                }() }
            return result
        }
}
