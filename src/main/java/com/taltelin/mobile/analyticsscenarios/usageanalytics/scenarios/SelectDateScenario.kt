/*
 * Records a date choice with its fulfillment method, slot counts, same-day flag and the chosen
 * date as text. Nothing ties numberOfTimeSlots to availableTimeSlots, so the class stores whatever
 * counts it is given.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user selected a date for an order.
 */
data class SelectDateScenario(
    @JvmField val componentName: SelectDateComponent,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val itemIndex: Int,
    @JvmField val fulfillmentMethod: FulfillmentMethod,
    @JvmField val numberOfTimeSlots: Int,
    @JvmField val isSameDay: Boolean,
    @JvmField val availableTimeSlots: Int,
    @JvmField val selectedDate: String
) : Scenario {
    /** How the order is fulfilled. */
    sealed class FulfillmentMethod(val value: String) {
        /**
         * The value strings match those in other fulfillment classes, but the types are distinct,
         * so one cannot be passed where another is expected.
         */
        object InStore : FulfillmentMethod("in store")
        object Pickup : FulfillmentMethod("pickup")
    }
}
