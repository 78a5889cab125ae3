/*
 * Decides visibility by folding the enabled state of each listed feature toggle through the chosen
 * operation, which defaults to AND.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.Operation
import com.taltelin.mobile.ui.navigation.VisibilityPolicy
import javax.inject.Inject

class FeatureToggleVisibilityPolicy @Inject constructor(
    private val configuration: ConfigurationComponent,
    private val operation: Operation = Operation.AND,
    private vararg val features: FeatureSet.FeatureToggle
) : VisibilityPolicy {
    override val visible: Boolean
        get() {
            // AND starts from true and any other operation starts from false. With no features,
            // AND shows the item and the others hide it. Toggles are read again on every access.
            var result = operation == Operation.AND
            features.forEach { feature ->
                result = operation(result, configuration.isFeatureToggleEnabled(feature))
            }

            return result
        }
}
