package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where a fulfillment was selected.
 *
 * @property value analytics system tracked component name
 */
sealed class FulfillmentSelectedComponent(val value: ComponentName) {
    object ReservationsModal : FulfillmentSelectedComponent(ComponentName.ReservationsModal)
}
