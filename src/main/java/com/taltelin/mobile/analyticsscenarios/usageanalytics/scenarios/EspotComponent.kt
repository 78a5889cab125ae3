package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Components that show eSpots.
 *
 * @property value analytics system tracked component name
 */
sealed class EspotComponent(val value: ComponentName) {
    object Espot : EspotComponent(ComponentName.Espot)
}
