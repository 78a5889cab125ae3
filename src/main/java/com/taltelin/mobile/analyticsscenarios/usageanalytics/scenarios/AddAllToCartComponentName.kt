package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where all items of an order were added to the cart.
 *
 * @property value analytics system tracked component name
 */
sealed class AddAllToCartComponentName(val value: ComponentName) {
    data class OrderDetails(val orderID: String) : AddAllToCartComponentName(ComponentName.OrderDetails)
}
