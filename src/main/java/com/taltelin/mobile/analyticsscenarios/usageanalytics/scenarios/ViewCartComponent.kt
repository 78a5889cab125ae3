package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where the cart was opened from.
 *
 * @property value analytics system tracked component name
 */
sealed class ViewCartComponent(val value: ComponentName) {
    object BottomNavigation : ViewCartComponent(ComponentName.BottomNavigation)

    object Menubar : ViewCartComponent(ComponentName.Menubar)

    object OrderAheadRecentOrders : ViewCartComponent(ComponentName.OrderAheadRecentOrders)

    object OrderComplete : ViewCartComponent(ComponentName.OrderComplete)

    object OrderError : ViewCartComponent(ComponentName.OrderError)
}
