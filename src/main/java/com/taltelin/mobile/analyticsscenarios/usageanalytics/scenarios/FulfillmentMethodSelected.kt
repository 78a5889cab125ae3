package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * The fulfillment and time slot the user selected.
 *
 * @property timeslot the selected slot as shown to the user.
 * @property numberOfTimeslots how many slots the selected date offers.
 * @property availableCapacity how many orders the selected slot can still take.
 */
sealed class FulfillmentMethodSelected(val value: String) {
    data class IsInStore(
        val timeslot: String,
        val numberOfTimeslots: Int,
        val availableCapacity: Int,
        val isSameDay: Boolean
    ) : FulfillmentMethodSelected("in store")

    /** Pickup; [loyalCustomerValue] is the customer's loyalty level for the slot. */
    data class IsPickup(
        val timeslot: String,
        val numberOfTimeslots: Int,
        val availableCapacity: Int,
        val isSameDay: Boolean,
        val loyalCustomerValue: Int
    ) : FulfillmentMethodSelected("pickup")
}
