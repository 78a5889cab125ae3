package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where special instructions were added to an item.
 *
 * @property value analytics system tracked component name
 */
sealed class AddSpecialInstructionsComponent(val value: ComponentName) {
    object CheckoutStep2 : AddSpecialInstructionsComponent(ComponentName.CheckoutStep2)

    object ProductDetails : AddSpecialInstructionsComponent(ComponentName.ProductDetails)
}
