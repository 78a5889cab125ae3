package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where checkout was started.
 *
 * @property value analytics system tracked component name
 */
sealed class StartCheckoutComponent(val value: ComponentName) {
    object Cart : StartCheckoutComponent(ComponentName.Cart)

    object OrderAheadCart : StartCheckoutComponent(ComponentName.OrderAheadCart)

    object OrderAheadRecentOrders : StartCheckoutComponent(ComponentName.OrderAheadRecentOrders)
}
