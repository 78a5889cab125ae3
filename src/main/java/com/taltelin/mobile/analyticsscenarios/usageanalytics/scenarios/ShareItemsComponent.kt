package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Carts whose items can be shared.
 *
 * @property value analytics system tracked component name
 */
sealed class ShareItemsComponent(val value: ComponentName) {
    object PickupCart : ShareItemsComponent(ComponentName.PickupCart)
    object DeliveryCart : ShareItemsComponent(ComponentName.DeliveryCart)
    object ShipCart : ShareItemsComponent(ComponentName.ShipCart)
}
