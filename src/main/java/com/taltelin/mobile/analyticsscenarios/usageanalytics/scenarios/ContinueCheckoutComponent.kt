/*
 * Each case fixes in value the ComponentName reported for one way of continuing checkout, and
 * carries the identifier of what is being checked out.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Ways checkout was continued.
 *
 * @property value analytics system tracked component name
 */
sealed class ContinueCheckoutComponent(val value: ComponentName) {
    data class PayAtCheckout(val bagId: String) : ContinueCheckoutComponent(ComponentName.PayAtCheckout)

    data class PayWithPhone(val bagId: String) : ContinueCheckoutComponent(ComponentName.PayWithPhone)

    data class TransferCheckout(val bagId: String) : ContinueCheckoutComponent(ComponentName.TransferCheckout)

    /**
     * The only case keyed by basketId instead of bagId; it also carries how the order will be
     * fulfilled.
     */
    data class Step2(val fulfillmentMethod: ContinueCheckoutFulfillmentMethod, val basketId: String) : ContinueCheckoutComponent(ComponentName.CheckoutStep2)
}
