package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where unavailable items were resolved.
 *
 * @property value analytics system tracked component name
 */
sealed class UpdateItemAvailabilityComponent(val value: ComponentName) {
    object DeliveryCart : UpdateItemAvailabilityComponent(ComponentName.DeliveryCart)

    object ItemFallout : UpdateItemAvailabilityComponent(ComponentName.ItemFallout)

    object PickupCart : UpdateItemAvailabilityComponent(ComponentName.PickupCart)
}
