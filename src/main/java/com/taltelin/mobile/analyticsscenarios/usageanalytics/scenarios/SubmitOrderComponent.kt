package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where an order was submitted.
 *
 * @property value analytics system tracked component name
 */
sealed class SubmitOrderComponent(val value: ComponentName) {
    object CheckoutStep3OrderAheadFresh : SubmitOrderComponent(ComponentName.CheckoutStep3OrderAheadFresh)

    object OrderAheadRecentOrders : SubmitOrderComponent(ComponentName.OrderAheadRecentOrders)

    object ScanBagGoCheckout : SubmitOrderComponent(ComponentName.ScanBagGoCheckout)
}
