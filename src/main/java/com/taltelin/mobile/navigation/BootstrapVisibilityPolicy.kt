package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * Determines if a bootstrap feature is enabled to know if the user can navigate to it.
 *
 * @property configuration [ConfigurationComponent] needed to enable/disable the navigation
 * @property operation the binary operation to perform. Defaults to `AND`
 * @property features the bootstrap features whose enabled states are combined
 */
class BootstrapVisibilityPolicy @Inject constructor(
    private val configuration: ConfigurationComponent,
    private val operation: Operation = Operation.AND,
    private vararg val features: BootstrapFeature,
) : VisibilityPolicy {

    /**
     * The seed is true for AND and false for OR, so with no features AND shows the item and OR
     * hides it.
     */
    override val visible: Boolean
        get() = features.fold(operation == Operation.AND) { acc, feature ->
            operation(acc, configuration.isBootstrapFeatureEnabled(feature))
        }

    /**
     * Enum wrapper for the most common binary operations to fold over.
     */
    enum class Operation : (Boolean, Boolean) -> Boolean {
        /**
         * Each entry is itself a function, so the enum can be passed directly as the fold
         * operation.
         */
        AND { override operator fun invoke(p1: Boolean, p2: Boolean) = p1 && p2 },
        OR { override operator fun invoke(p1: Boolean, p2: Boolean) = p1 || p2 },
    }
}
