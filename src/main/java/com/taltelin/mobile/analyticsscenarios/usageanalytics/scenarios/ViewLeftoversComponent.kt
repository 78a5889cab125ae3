/*
 * Names where the leftover items can be opened from, each case mapped to its tracked component
 * name. Several cases share a component name with ViewCartComponent, yet they are separate types,
 * so one cannot be passed where the other is expected.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where leftover items were viewed from.
 *
 * @property value analytics system tracked component name
 */
sealed class ViewLeftoversComponent(val value: ComponentName) {
    object BottomNavigation : ViewLeftoversComponent(ComponentName.BottomNavigation)

    object DeliveryCart : ViewLeftoversComponent(ComponentName.DeliveryCart)

    object Menubar : ViewLeftoversComponent(ComponentName.Menubar)

    object OrderComplete : ViewLeftoversComponent(ComponentName.OrderComplete)

    object OrderError : ViewLeftoversComponent(ComponentName.OrderError)

    object PickupCart : ViewLeftoversComponent(ComponentName.PickupCart)

    object ShipCart : ViewLeftoversComponent(ComponentName.ShipCart)
}
