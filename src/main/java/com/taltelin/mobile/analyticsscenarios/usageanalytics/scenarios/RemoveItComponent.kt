/*
 * Pairs each place an item can be removed from with its tracked ComponentName, so RemoveItScenario
 * takes one of these objects instead of a bare ComponentName.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where something was removed.
 *
 * @property value analytics system tracked component name
 */
sealed class RemoveItComponent(val value: ComponentName) {
    /**
     * The cart and leftovers ComponentName values also back other component classes, so an equal
     * value does not mean an equal component object.
     */
    object DeliveryCart : RemoveItComponent(ComponentName.DeliveryCart)

    object Leftovers : RemoveItComponent(ComponentName.Leftovers)

    object PickupCart : RemoveItComponent(ComponentName.PickupCart)

    object PredictiveSearch : RemoveItComponent(ComponentName.PredictiveSearch)

    object ShipCart : RemoveItComponent(ComponentName.ShipCart)
}
