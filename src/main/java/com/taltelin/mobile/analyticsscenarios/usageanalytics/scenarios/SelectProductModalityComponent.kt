package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where a product was moved to another modality.
 *
 * @property value analytics system tracked component name
 */
sealed class SelectProductModalityComponent(val value: ComponentName) {
    object DeliveryCart : SelectProductModalityComponent(ComponentName.DeliveryCart)

    object Leftovers : SelectProductModalityComponent(ComponentName.Leftovers)

    object PickupCart : SelectProductModalityComponent(ComponentName.PickupCart)

    object ShipCart : SelectProductModalityComponent(ComponentName.ShipCart)
}
