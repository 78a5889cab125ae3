package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Settings the user can toggle.
 *
 * @property value analytics system tracked component name
 */
sealed class ToggleItComponent(val value: ComponentName) {
    object Cart : ToggleItComponent(ComponentName.Cart)
}
