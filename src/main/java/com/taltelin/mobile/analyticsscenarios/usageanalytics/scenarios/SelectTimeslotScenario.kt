package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user selected a time slot.
 */
data class SelectTimeslotScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val analyticsPageName: AnalyticsPageName,
    @JvmField val fulfillmentMethod: FulfillmentMethod,
    @JvmField val pickupTime: String,
    @JvmField val sameDayAvailable: Boolean
) : Scenario {
    /** How the order is fulfilled. */
    sealed class FulfillmentMethod(val value: String) {
        object IsInStore : FulfillmentMethod("in store")

        /** Pickup; [isLoyalDate] tells whether the date is reserved for loyal customers. */
        data class IsPickup(val isLoyalDate: Boolean) : FulfillmentMethod("pickup")

        /** Order-ahead fresh items, from the extended zone or not. */
        data class IsFresh(val withExtendedZone: Boolean) : FulfillmentMethod("fresh")
    }
}
