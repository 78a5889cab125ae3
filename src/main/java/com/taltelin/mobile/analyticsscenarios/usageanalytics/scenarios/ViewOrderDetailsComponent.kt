package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where order details were opened from.
 *
 * @property value analytics system tracked component name
 */
sealed class ViewOrderDetailsComponent(val value: ComponentName) {
    object ExchangeDetails : ViewOrderDetailsComponent(ComponentName.ExchangeDetails)

    object MyPurchases : ViewOrderDetailsComponent(ComponentName.MyPurchases)

    object PendingOrderWidget : ViewOrderDetailsComponent(ComponentName.PendingOrderWidget)

    object Substitutions : ViewOrderDetailsComponent(ComponentName.Substitutions)
}
