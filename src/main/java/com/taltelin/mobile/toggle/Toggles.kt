package com.taltelin.mobile.toggle

import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

/**
 * Reads the state of a [Toggle] from the configuration, each time it is asked.
 */
class Toggles @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) {

    operator fun get(toggle: Toggle): State =
        if (toggle.isDevelopmentToggle) {
            State(
                configurationComponent.isFeatureToggleEnabled(toggle.key),
                configurationComponent.getFeatureToggleValue(toggle.key)
            )
        } else {
            State(
                configurationComponent.isBootstrapFeatureEnabled(toggle.key),
                configurationComponent.getBootstrapFeatureValue(toggle.key)
            )
        }

    /**
     * Whether a toggle is on, and its value if it has one.
     */
    class State(private val enabled: Boolean, val value: String?) {

        val isEnabled: Boolean
            @JvmName("enabled") get() = enabled

        fun isEnabled(): Boolean = enabled
    }
}
