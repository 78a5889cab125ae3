package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where adding a prescription was started.
 *
 * @property value analytics system tracked component name
 */
sealed class AddAScriptStartComponent(val value: ComponentName) {
    object MyPrescriptions : AddAScriptStartComponent(ComponentName.MyPrescriptions)
}
