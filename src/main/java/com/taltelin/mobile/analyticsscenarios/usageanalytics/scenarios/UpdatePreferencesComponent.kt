package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where preferences were updated.
 *
 * @property value analytics system tracked component name
 */
sealed class UpdatePreferencesComponent(val value: ComponentName) {
    object AutoRefill : UpdatePreferencesComponent(ComponentName.AutoRefill)
}
