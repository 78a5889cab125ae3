package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

/**
 * A value a scenario sends under a fixed parameter name.
 *
 * @property key the parameter name the analytics system tracks.
 * @property value what is sent under [key].
 */
interface KeyValueItem {
    val key: String
    val value: Any?
}
