package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where a date was selected.
 *
 * @property value analytics system tracked component name
 */
sealed class SelectDateComponent(val value: ComponentName) {
    object ReservationsModal : SelectDateComponent(ComponentName.ReservationsModal)
}
