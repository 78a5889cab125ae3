package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Programs the user can enroll in.
 *
 * @property value analytics system tracked component name
 */
sealed class EnrollComponent(val value: ComponentName) {
    object AutoRefill : EnrollComponent(ComponentName.AutoRefill)
}
